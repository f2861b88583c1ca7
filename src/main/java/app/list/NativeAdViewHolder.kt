package app.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NativeAdBinding
import com.sydatia.classic.free.R
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holder for TYPE_AD rows in MainMusicAdapter. It is open so it can be subclassed.
 */
open class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = NativeAdBinding.bind(itemView)

    /**
     * Each asset view is registered with NativeAdView once per holder, so the SDK knows where each
     * asset is shown. Binding afterwards only changes the content.
     */
    init {
        binding.apply {
            nativeAdView.headlineView = adHeadline
            nativeAdView.bodyView = adBody
            nativeAdView.callToActionView = adCallToAction
            nativeAdView.iconView = adIcon
            nativeAdView.priceView = adPrice
            nativeAdView.starRatingView = adStars
            nativeAdView.storeView = adStore
            nativeAdView.mediaView = adMedia
            nativeAdView.advertiserView = adAdvertiser
        }
    }

    private fun bindAd(nativeAds: List<NativeAd>, holder: RecyclerView.ViewHolder, position: Int, adPeriod: Int, context: Context) {
        if (nativeAds.isNotEmpty()) {
            // Each block of adPeriod positions shares one ad, and the blocks cycle through the
            // list. For example, adPeriod 5 with 3 ads at position 12 gives 12 / 5 = 2, then 2 %
            // 3 = 2. An adPeriod of zero throws.
            val adIndex = position / adPeriod % nativeAds.size
            if (nativeAds.size > adIndex) {
                bindAdViews(nativeAds[adIndex], holder)
            }
        } else {
            // An empty ad list shows the placeholder text instead of an ad.
            showPlaceholder(holder, context)
        }
    }

    private fun bindAdViews(nativeAd: NativeAd?, holder: RecyclerView.ViewHolder) {
        // 각 뷰에 네이티브 광고 정보 바인딩
        binding.adHeadline.text = nativeAd?.headline
        binding.adBody.text = nativeAd?.body
        binding.adCallToAction.text = nativeAd?.callToAction
        binding.adAdvertiser.text = nativeAd?.advertiser

        // 아이콘 및 기타 뷰 설정
        nativeAd?.icon?.let {
            binding.adIcon.setImageDrawable(it.drawable)
            binding.adIcon.visibility = View.VISIBLE
        } ?: run {
            // INVISIBLE, not GONE, keeps the view's space, so the card keeps the same layout
            // whether or not the ad has this asset.
            binding.adIcon.visibility = View.INVISIBLE
        }

        nativeAd?.price?.let {
            binding.adPrice.visibility = View.VISIBLE
            binding.adPrice.text = it
        } ?: run {
            binding.adPrice.visibility = View.INVISIBLE
        }

        nativeAd?.store?.let {
            binding.adStore.visibility = View.VISIBLE
            binding.adStore.text = it
        } ?: run {
            binding.adStore.visibility = View.INVISIBLE
        }

        nativeAd?.starRating?.let {
            binding.adStars.rating = it.toFloat()
            binding.adStars.visibility = View.VISIBLE
        } ?: run {
            binding.adStars.visibility = View.INVISIBLE
        }

        // NativeAd 설정 (최종 적용)
        nativeAd?.let { binding.nativeAdView.setNativeAd(it) }
    }

    private fun showPlaceholder(holder: RecyclerView.ViewHolder, context: Context) {
        // 광고가 없을 때 "No AD"를 표시
        binding.adHeadline.text = "No AD"
        binding.adBody.text = "Failed to call up AD"
        binding.adCallToAction.text = ""

        // 기타 뷰 설정
        binding.adIcon.setImageResource(R.drawable.bg_no_img) // 기본 대체 아이콘 설정
    }
    
    /**
     * 외부에서 호출할 수 있는 바인딩 메소드
     */
    fun bind(nativeAds: List<NativeAd>, holder: RecyclerView.ViewHolder, position: Int, adPeriod: Int, context: Context) {
        bindAd(nativeAds, holder, position, adPeriod, context)
    }
}
