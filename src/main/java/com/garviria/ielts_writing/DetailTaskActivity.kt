/*
 * Shows one writing task, chosen by the "ID" intent extra, in a tabbed ViewPager with a bookmark
 * toggle and a toolbar title looked up from the data. Three lookups run in order: getDetailG
 * first, then getDetail if that yields null, then getDetail2 if that is also null. The first
 * non-null row sets the title from its type field. The options menu observes checkFav to show a
 * filled or outlined bookmark, and the menu items write changes through DetailTaskViewModel.
 * Leaving the activity may launch a Play in-app review when the CONST counter in the "const"
 * preferences is above 1.
 */
package com.garviria.ielts_writing

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.garviria.ielts_writing.databinding.ActivitySampleDetailBinding
import com.garviria.ielts_writing.ui.detail_task.DetailTaskViewModel
import com.garviria.ielts_writing.ui.detail_task.SectionsPagerAdapter
import com.garviria.ielts_writing.util.showDialogLang
import com.garviria.ielts_writing.util.showToast

class DetailTaskActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySampleDetailBinding
    /**
     * Built as the row's type field followed by " Letter" for getDetailG rows, or " Sample" for
     * rows from the other two lookups.
     */
    var title: String = ""
    private var id = 0
    /*review api*/
    private lateinit var manager: ReviewManager
    /**
     * Stays null until requestReviewFlow succeeds; while it is null, startReviewFlow does nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Created lazily with an Application-based factory; its first use is the title lookup in
     * onCreate.
     */
    private val detailTaskViewModel: DetailTaskViewModel by lazy{
        val factory = DetailTaskViewModel.Factory(application)
        ViewModelProvider(this, factory).get(DetailTaskViewModel::class.java)
    }
    private lateinit var tabs: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("ID", 0)
        sp = getSharedPreferences("const", MODE_PRIVATE)
        manager = ReviewManagerFactory.create(this)
        // Requested early so the review information can be ready before any back press.
        manager.requestReviewFlow().addOnCompleteListener { if (it.isSuccessful) reviewInfo = it.result }

        binding = ActivitySampleDetailBinding.inflate(layoutInflater)

        // The content view is set before the pager and tabs are taken from the binding and wired
        // together.
        setContentView(binding.root)

        /*List of fragment in view pager*/
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)

        /*get view pager binding */
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)

        // Fallback chain: a null result from getDetailG triggers getDetail, and a null from that
        // triggers getDetail2. The title therefore comes from the first source that has a row for
        // this id.
        detailTaskViewModel.getDetailG(id).observe(this, { letter ->
            if (letter==null){
                detailTaskViewModel.getDetail(id).observe(this, { graph ->
                    if (graph==null){
                        // This is the last source; its row is used directly for the title.
                        detailTaskViewModel.getDetail2(id).observe(this,{ essay ->
                            title = "${essay.es_type} Sample"
                            setupActionBar(title)
                        })
                    }else{
                        title = "${graph.gs_type} Sample"
                        setupActionBar(title)
                    }
                })

            }else{
                title = "${letter.ls_type} Letter"
                    setupActionBar(title)
            }
        })
    }

    /**
     * Called from every branch of the lookup chain, so the toolbar is attached and titled only
     * after one lookup returns its data.
     */
    private fun setupActionBar(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = title
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Asks for a review only when the stored counter (0 if missing) is above 1; the activity then
     * closes whether or not a review was started.
     */
    override fun onBackPressed() {
        val const = sp.getInt(CONST, 0)
        if (const > 1) {
            startReviewFlow()//ask for review
        }
        super.onBackPressed()
    }
    private fun startReviewFlow() {
        if (reviewInfo != null) {
            // Both listeners only write a log entry; the result of the flow does not change what
            // happens next.
            val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo!!)
            flow.addOnCompleteListener {
                Log.i("tagg", "startReviewFlow: success")
            }
            flow.addOnFailureListener {
                Log.i("tagg", "startReviewFlow: failure")
            }
        }
    }

      /*creating actionbar options menu*/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fav, menu)
        val favFull = menu.findItem(R.id.bookmarkFull)
        val favBorder = menu.findItem(R.id.bookmarkBorder)
        // Any non-null result counts as bookmarked, whatever it contains; null shows the outline
        // icon.
        detailTaskViewModel.checkFav(id).observe(this, {
            if(it!=null) {
                    renderFav(1, favFull, favBorder)
            }else{
                renderFav(0, favFull, favBorder)
            }
        })
        return true
    }
    /**
     * Exactly one icon is visible: 1 shows the filled bookmark, and any other value shows the
     * outline.
     */
    private fun renderFav(fav:Int,favFull:MenuItem,favBorder:MenuItem){
        if (fav==1){
            favFull.isVisible = true
            favBorder.isVisible = false
        }else{
            favFull.isVisible = false
            favBorder.isVisible = true
        }
    }
    /**
     * Each when block checks the item on its own: the filled bookmark deletes, the outline
     * bookmark inserts, and neither shows a toast. Every item is still passed to the superclass
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.bookmarkFull->{
                MediaPlayer.create(this,R.raw.click_btn).run { setOnCompletionListener { it.release() }; start() }
                detailTaskViewModel.deleteFav(id)
            }
        }
        when(item.itemId){
            R.id.bookmarkBorder->{
                MediaPlayer.create(this,R.raw.click_btn).run { setOnCompletionListener { it.release() }; start() }
                detailTaskViewModel.insertFav(id)
            }
        }
        when(item.itemId){
            R.id.translate->{
                showToast("Long click on text to translate")
            }
        }
        when(item.itemId){
            R.id.language_option->{
                showDialogLang()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
