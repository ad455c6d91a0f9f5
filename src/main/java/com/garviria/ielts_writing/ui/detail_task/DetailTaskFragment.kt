/*
 * Shows one section of a writing task (the question text, the model answer or the comments) in web
 * views, chosen by the section number given to newInstance and the task id read from the host
 * activity's intent extra "ID". onCreate passes the section to the view model and reads the id.
 * The first onCreateView fetches three LiveData sources for that id, and renderUI observes them in
 * turn, moving from the DetailGModel source to the DetailModel source to the Detail2Model source
 * whenever the earlier one emits null. Text selected in any web view is looked up through
 * showData, and tapping the picture opens it in a zoomable dialog. Native ads are set up once per
 * fragment, from the Facebook SDK or from the shared AdMob list, depending on isAdMobOn.
 */
package com.garviria.ielts_writing.ui.detail_task

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.github.chrisbanes.photoview.PhotoView
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.ADS_ID
import com.garviria.ielts_writing.isAdMobOn
import com.garviria.ielts_writing.nativeAds
import com.garviria.ielts_writing.data.model.Detail2Model
import com.garviria.ielts_writing.data.model.DetailGModel
import com.garviria.ielts_writing.data.model.DetailModel
import com.garviria.ielts_writing.databinding.FragmentTaskDetailBinding
import com.garviria.ielts_writing.util.showData

class DetailTaskFragment : Fragment() {

    private var _binding: FragmentTaskDetailBinding? = null

    /**
     * Throws if read while _binding is null. Nothing shown here resets it to null, so after the
     * first onCreateView it stays valid for the fragment's whole life.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so each section page has its own view model holding its own index
     * and last selected word.
     */
    private val detailTaskViewModel: DetailTaskViewModel by lazy {
        ViewModelProvider(
            this,
            DetailTaskViewModel.Factory(requireActivity().application)
        ).get(
            DetailTaskViewModel::class.java
        )
    }
    /**
     * Task id shared by all three LiveData lookups. It stays 0 until onCreate reads it from the
     * activity intent.
     */
    private var _id: Int = 0
    /**
     * The three lateinit LiveData fields are assigned only on the first onCreateView. renderUI
     * must run after that, or reading them throws.
     */
    private lateinit var detailC: LiveData<DetailModel?>
    private lateinit var detailG: LiveData<DetailGModel?>
    private lateinit var detail2: LiveData<Detail2Model>
    private lateinit var webViewCueCard: WebView
    private lateinit var webViewAnswer: WebView
    private lateinit var webViewComment: WebView
    /**
     * Replaced with a new Dialog on every onCreateView, so showDialog always uses the one made for
     * the current view.
     */
    private lateinit var dialog: Dialog

    //native ads
    private var nativeAd: NativeAd? = null
    /**
     * Holds whichever container inflateAd filled last. Each inflateAd call overwrites it, as it
     * does adView.
     */
    private var nativeAdLayout: NativeAdLayout? = null
    private var adView: LinearLayout? = null
    private val TAG_ADS = "NativeAdActivity"


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments (the fragment was not made by newInstance), the page falls back to
        // section 1, the cue card.
        detailTaskViewModel.setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)

        val intent = requireActivity().intent
        // Throws if the activity intent has no extras, and throws a ClassCastException if "ID" is
        // not stored as an Int.
        _id = intent.extras!!["ID"] as Int
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so inflation, the LiveData lookups, the
        // observers in renderUI (held by the fragment, which outlives each view) and the ads are
        // set up only on the first call. Later calls reuse the same views.
        if (_binding == null) {
            _binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
            detailC = detailTaskViewModel.getDetail(_id)
            detailG = detailTaskViewModel.getDetailG(_id)
            detail2 = detailTaskViewModel.getDetail2(_id)
            webViewCueCard = binding.cueCard
            webViewAnswer = binding.answer
            webViewComment = binding.comment
            renderUI()
            // Only one ad source is used per fragment: Facebook native ads when AdMob is off,
            // otherwise the preloaded AdMob list.
            if (!isAdMobOn()) {
                loadNativeAd(requireContext())
            } else loadAdMob()
        }

        // These run on every onCreateView, not only the first, so the touch and click listeners
        // are attached again each time the view is rebuilt.
        showDictionary(webViewAnswer)
        showDictionary(webViewCueCard)
        showDictionary(webViewComment)
        binding.imageView.setOnClickListener { showDialog(binding.imageView.drawable) }
        dialog = Dialog(requireContext())
        return binding.root
    }

    override fun onDestroy() {
        // Releases the Facebook ad here, not in onDestroyView, because the ad views live as long
        // as the retained binding.
        nativeAd?.destroy()
        super.onDestroy()
    }

    private fun showDialog(image: Drawable) {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Setting the content view on every call replaces the previous layout, so repeated taps do
        // not stack images in the reused dialog.
        dialog.setContentView(R.layout.custom_dialog_image)

        val photoView = dialog.findViewById<PhotoView>(R.id.image_view_zoom)
        photoView.setImageDrawable(image)
        // Allows zooming out to 70% and in to 500%. The matrix listener below brings any zoom-out
        // back up to 100%.
        photoView.minimumScale = 0.7f
        photoView.maximumScale = 5.0f
        photoView.zoomTransitionDuration = 200

        // Full width with a transparent background, so only the image is visible over the dimmed
        // screen.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        photoView.setOnOutsidePhotoTapListener { dialog.dismiss() }    // dismiss

        // Snap back to normal size when zoomed out to the minimum
        photoView.setOnMatrixChangeListener {
            // For example, pinching down to 0.7 hits the minimum, so the image animates back to
            // 1.0 instead of staying shrunk.
            if (photoView.scale <= photoView.minimumScale)
                photoView.setScale(1.0f, true)
        }


        dialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showDictionary(webView: WebView) {

        // Only ACTION_UP is handled, so the selection is read once, after the finger lifts.
        webView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // evaluateJavascript returns the result JSON-encoded, so an empty selection
                // arrives as the two-character string "\"\"". A selected word arrives in quotes,
                // for example "\"essay\"", and substring(1, length - 1) strips them to essay.
                webView.evaluateJavascript("(function(){return window.getSelection().toString()})()") { value ->
                    if (value != "\"\"" && value != detailTaskViewModel.word.value) {
                        // Load to dictionary
                        showData(
                            lifecycleScope,
                            value.substring(1, value.length - 1),
                            requireContext()
                        )
                    }
                    // Stored on every lift, empty or not. So the same word selected twice in a row
                    // is looked up once, but selecting it again after clearing the selection looks
                    // it up again.
                    detailTaskViewModel.setWord(value)
                }

            }
            // Returning false leaves the event unconsumed, so the WebView still does its own text
            // selection and scrolling.
            return@setOnTouchListener false
        }
    }

    // rendering cueCard, answer, comments into UI
    @SuppressLint("SetJavaScriptEnabled")
    private fun renderUI() {
        // Each fallback observer is registered only inside the null branch of the source before
        // it. Detail2Model is therefore observed only after both other sources emit null for this
        // id.
        detailG.observe(this) { detailG ->
            if (detailG != null) {
                /**cueCard*/
                var cueCard = detailG.q_contentText.toString()
                // Calling toString on a null field gives the text "null", which setWebView turns
                // into the placeholder message.
                setWebView(cueCard, webViewCueCard)

                /**answer*/
                val answer = detailG.ls_model_text.toString()
                setWebView(answer, webViewAnswer)

                /**comments*/
                val comment = detailG.ls_comment.toString()
                setWebView(comment, webViewComment)

                /**image*/
                val resourceId = requireContext().resources.getIdentifier(
                    "drawable/general",
                    null, requireContext().packageName
                )
                binding.imageView.setImageResource(resourceId)
            } else {
                detailC.observe(this) { detailC ->
                    if (detailC != null) {
                        /**cueCard*/
                        var cueCard = detailC.q_contentText.toString()
                        setWebView(cueCard, webViewCueCard)

                        /**answer*/
                        val answer = detailC.gs_model_text.toString()
                        setWebView(answer, webViewAnswer)

                        /**comments*/
                        val comment = detailC.gs_comment.toString()
                        setWebView(comment, webViewComment)

                        /**image*/
                        val imageName = detailC.q_contentImage
                        val resourceId = requireContext().resources.getIdentifier(
                            "drawable/$imageName",
                            null, requireContext().packageName
                        )
                        binding.imageView.setImageResource(resourceId)
                    } else {
                        detail2.observe(this) { detail2 ->
                            /**cueCard*/
                            var cueCard = detail2.q_contentText.toString()
                            setWebView(cueCard, webViewCueCard)

                            /**answer*/
                            val answer = detail2.es_model_text.toString()
                            setWebView(answer, webViewAnswer)

                            /**comments*/
                            val comment = detail2.es_comment.toString()
                            setWebView(comment, webViewComment)

                            /**image*/
                            val imageName = when (detail2.es_category) {
                                1 -> "agree"
                                2 -> "discuss"
                                3 -> "advan"
                                4 -> "problem"
                                else -> "cause"
                            }
                            val resourceId = requireContext().resources.getIdentifier(
                                "drawable/$imageName",
                                null, requireContext().packageName
                            )
                            binding.imageView.setImageResource(resourceId)
                        }
                    }
                }
            }
        }

        // Only ever makes the matching layout visible and never hides one, so each page relies on
        // its layouts starting out hidden. Values other than 1, 2 and 3 show nothing.
        detailTaskViewModel.index.observe(this) {
            /**cueCard*/
            if (it == 1) {
                binding.cueCardLayout.visibility = View.VISIBLE
            }
            /**answer*/
            if (it == 2) {
                binding.answerLayout.visibility = View.VISIBLE
            }
            /**comments*/
            if (it == 3) {
                binding.commentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wraps the stored text in a minimal HTML page. The layout is compared by reference, so only
     * the cue card body gets padding and the answer and comment fill the view edge to edge.
     */
    private fun setWebView(content: String, webView: WebView) {
        val html = StringBuilder()
        html.append("<html>")
        html.append("<head>")
        html.append("<meta charset=\"UTF-8\">")
        html.append("</head>")
        if (webView == binding.cueCard)
            html.append("<body style=\"padding: 0.25rem\">")
        else
            html.append("<body style=\"margin: 0; padding: 0\">")
        html.append("<style> html { line-height: 1.5; color: #333; } " +
                " br { content: \"\"; display: block; height: 0.4rem; } </style> ")
        // Covers both an empty string and the "null" that toString gives for a missing field.
        if (content == "null" || content == "") {
            html.append("<p>This Task does not have any comments or tips.</p>")
        } else {
            // The content holds a literal backslash-n pair rather than real newlines. A trailing
            // backslash-n three times followed by a quote is removed, then each remaining pair
            // becomes a line break, so a\nb renders as a<br>b.
            html.append(content.replace("\\n\\n\\n\"", "")
                .replace("\\n", "<br>"))
        }
        html.append("</body></html>")
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // A null base URL and an empty history URL load the string directly, with no page to load
        // from.
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", "")
    }

    private fun loadAdMob() {
        val template = binding.myTemplate
        val template2 = binding.myTemplate2
        // add Admob ads
        if (nativeAds.isNotEmpty()) {
            template.visibility = View.VISIBLE
            template.setNativeAd(nativeAds.random())

            template2.visibility = View.VISIBLE
            template2.setNativeAd(nativeAds.random())
        }
    }

    // facebook ads
    private fun loadNativeAd(context: Context) {
        // loadNativeAd's request result arrives later through the listener. Only onAdLoaded fills
        // the containers.
        nativeAd = NativeAd(context, ADS_ID)
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                Log.e(TAG_ADS, "Native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG_ADS, "Native ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Ignores a callback for any ad object other than the one stored in nativeAd, for
                // example after a newer request replaced it.
                if (nativeAd == null || nativeAd !== ad) {
                    // Only handle the ad that is currently requested
                    return
                }
                Log.e(TAG_ADS, "Native ad loaded.")

                nativeAd!!.downloadMedia()

                // The same NativeAd is inflated into both containers, one after the other.
                inflateAd(nativeAd!!, context, binding.nativeAdContainer)
                inflateAd(nativeAd!!, context, binding.nativeAdContainer2)

            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked
                Log.d(TAG_ADS, "Native ad clicked!")
                // Only the first container is hidden after a click. The second stays on screen.
                binding.nativeAdContainer.visibility = View.GONE
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
                Log.d(TAG_ADS, "Native ad impression logged!")
            }
        }

        // Request an ad
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()!!
                .withAdListener(nativeAdListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()
        )
    }

    /**
     * Inflates the ad layout into the given container and fills its text and call-to-action from
     * the ad's metadata. It then registers the title and button as the clickable areas, with the
     * media and icon views.
     */
    private fun inflateAd(nativeAd: NativeAd, context: Context, nativeAdLayoutBinding: NativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView()

        //Add the Ad view into the ad container.
        nativeAdLayout = nativeAdLayoutBinding
        nativeAdLayout?.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(context)
        // Inflate the Ad view.
        adView = inflater.inflate(
            R.layout.item_facebook_native_ad,
            nativeAdLayout,
            false
        ) as LinearLayout
        // The view is inflated with attachToRoot false and then added here, so a second call on
        // the same container would add a second ad view next to the first.
        nativeAdLayout!!.addView(adView)

        // Create native UI using the ad metadata.
        val adChoicesContainer: LinearLayout = adView!!.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, nativeAdLayout)
        // Cleared before adding so the choices container holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Set the Text.
        val nativeAdIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView!!.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdBody.setText(nativeAd.adBodyText)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)

        // Clickable areas of the ad.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(
            adView!!,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )

    }

    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): DetailTaskFragment {
            // The section number travels in the arguments bundle, so it survives the fragment
            // being recreated. onCreate reads it back under the same key.
            return DetailTaskFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

}
