/*
 * Shows one writing sample, chosen by the integer "ID" intent extra, in a tabbed ViewPager with a
 * favourite toggle in the action bar. onCreate reads the id, starts a Play in-app review request
 * in the background and builds the pager, and the toolbar title is worked out from the same id.
 * The options menu observes the sample's LiveData from DetailSampleViewModel to switch between the
 * filled and outlined favourite icons. Tapping either icon writes the change back through the view
 * model, which then updates the observed row. On back navigation a stored counter decides whether
 * the review dialog is launched before the activity closes.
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
import com.garviria.ielts_writing.ui.detail_sample.DetailSampleViewModel
import com.garviria.ielts_writing.ui.detail_sample.SectionsPagerAdapter
import com.garviria.ielts_writing.util.showDialogLang
import com.garviria.ielts_writing.util.showToast
import com.garviria.ielts_writing.databinding.ActivitySampleDetailBinding

class DetailSampleActivity : AppCompatActivity() {
private lateinit var binding: ActivitySampleDetailBinding
/**
 * Read from the "ID" intent extra, with 0 when the extra is absent; it selects both the sample row
 * and the toolbar title.
 */
private var id =0

    /*review api*/
    private lateinit var manager: ReviewManager
    /**
     * Set asynchronously by requestReviewFlow in onCreate and left null if that request fails or
     * has not finished yet, in which case startReviewFlow does nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Built on first access with a factory that receives the Application, so the view model is
     * only created once onCreateOptionsMenu asks for it.
     */
    private val detailSampleViewModel: DetailSampleViewModel by lazy {
        val factory= DetailSampleViewModel.Factory(application)
        ViewModelProvider(this,
            factory).get(DetailSampleViewModel::class.java)
    }
    private lateinit var tabs: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        id = intent.getIntExtra("ID",0)
        sp = getSharedPreferences("const", MODE_PRIVATE)
        manager = ReviewManagerFactory.create(this)
        // Requested at start-up so that a ReviewInfo may already be available when the user leaves
        // the screen.
        manager.requestReviewFlow().addOnCompleteListener { if (it.isSuccessful) reviewInfo = it.result }

        binding = ActivitySampleDetailBinding.inflate(layoutInflater)
            .apply { setContentView(root) }

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)

        setupActionBar()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        // Title example: id 153 gives "Introduction", and id 160 gives "Sample 7" because 160 -
        // 153 = 7; an id below 153 would give zero or a negative number.
        if (id==153){
            supportActionBar?.title = "Introduction"
        }else{
            supportActionBar?.title = "Sample ${id-153}"
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * The review flow starts only when the value stored under CONST in the "const" preferences is
     * above 1 (read as 0 if it was never written); the back action goes ahead either way.
     */
    override fun onBackPressed() {
     val const = sp.getInt(CONST,0)
        if (const>1){
            startReviewFlow()//ask for review
        }
        super.onBackPressed()
    }
    private fun startReviewFlow(){
        if (reviewInfo!=null){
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
        val favFull = menu.findItem(R.id.favFull)
        val favBorder = menu.findItem(R.id.favBorder)
        // This activity owns the observer, so every change to the sample row re-renders the icons;
        // a null row leaves the menu as it was inflated.
        detailSampleViewModel.getDetailSample(id).observe(this, {
            if (it!=null){
                renderFav(it.favorite!!,favFull,favBorder)
            }
        })
        return true
    }
    /**
     * Exactly one of the two icons is visible: 1 shows the filled icon, and any other value shows
     * the outline.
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
     * The filled icon removes the favourite and the outline icon adds it; the observer from
     * onCreateOptionsMenu then swaps the icons. Each click plays a short sound, and its
     * MediaPlayer releases itself on completion.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.favFull->{
                MediaPlayer.create(this,R.raw.click_btn).run { setOnCompletionListener { it.release() }; start() }
                detailSampleViewModel.deleteFav(id)
                showToast("Removed from Favourite")
            }
        }
        when(item.itemId){
            R.id.favBorder->{
                MediaPlayer.create(this,R.raw.click_btn).run { setOnCompletionListener { it.release() }; start() }

                detailSampleViewModel.insertFav(id)
                showToast("Added to Favourite")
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
