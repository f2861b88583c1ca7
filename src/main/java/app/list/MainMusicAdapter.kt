/*
 * Shows MusicItem rows mixed with native ad rows. Any item whose no is "00" marks an ad slot:
 * getItemViewType maps it to TYPE_AD, and onCreateViewHolder inflates the ad layout for it.
 * onBindViewHolder then passes nativeAds, the position and adPeriod to NativeAdViewHolder.bind,
 * which picks the ad for that slot. Other rows get a MusicViewHolder, which shows title and info
 * and forwards taps to the listener set through setOnItemClickListener. A row keeps the listener
 * it received at its last bind, so a new listener reaches it only after it is bound again.
 */
package app.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatia.classic.free.R
import com.sydatia.classic.model.MusicItem
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.ItemInfoBinding

// ## MainMusicList 표시
// 어댑터 클래스 선언 : 네이티브 광고 추가를 위한 변수
class MainMusicAdapter (private val context: Context, private val musicList: MutableList<MusicItem>, private val nativeAds: List<NativeAd>, private val adPeriod: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_MUSIC = 101            // ## Music 정보
        private const val TYPE_AD = 301
    }
    // 클릭 리스너 인터페이스 정의
    interface OnItemClickListener {
        fun onItemClick(musicItem: MusicItem)
    }

    /**
     * This is null until setOnItemClickListener is called, and while it is null, taps on music
     * rows do nothing.
     */
    private var listener: OnItemClickListener? = null
    // 클릭 리스너 설정 메서드
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = musicList.size
    override fun getItemViewType(position: Int): Int {
        // A "00" marker item still counts toward getItemCount and keeps its position, so ads take
        // a slot in the list rather than being inserted between items.
        return if (musicList[position].no == "00") {
            TYPE_AD
        } else {
            TYPE_MUSIC
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ad row gets the adapter position, which counts music rows too. With adPeriod 3 and 2
        // ads, position 7 gives 7 / 3 = 2 and 2 % 2 = 0, so it shows the first ad.
        when (holder.itemViewType) {
            // ## Music 정보 항목 ##
            TYPE_MUSIC -> (holder as MusicViewHolder).bind(musicList, context, position, holder, listener)
            // Ad 항목 (광고)
            TYPE_AD -> (holder as NativeAdViewHolder).bind(nativeAds, holder, position, adPeriod, context)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_MUSIC -> {
                // ## Item View Holder 항목
                holder = MusicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_new_rv_main_music_list, parent, false)
                )
            }
            TYPE_AD -> {
                // 광고
                holder = NativeAdViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_unified, parent, false)
                )
            }
            else -> {
                // getItemViewType only returns TYPE_MUSIC or TYPE_AD, so this branch is reached
                // only if another view type is passed in.
                holder = NativeAdViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_unified, parent, false)
                )
            }
        }
        return holder
    }

    // ## 음악 항목 ##
    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // ## View binding 생성 ##
        private val binding = ItemInfoBinding.bind(itemView)
        // 각 항목 별 Click 이벤트 처리 함수
        private fun clickRecyclerView(listener: OnItemClickListener?, musicItem: MusicItem, view: View) {
            // The safe call makes a null listener a no-op. The view argument is not used.
            listener?.onItemClick(musicItem)
        }

        @SuppressLint("SetTextI18n")
        fun bind(list: MutableList<MusicItem>, context: Context, position: Int, holder: RecyclerView.ViewHolder, listener: OnItemClickListener?) {
            val music = list[position]
            // For a title "T" and a year "1800" this shows "T (1800)".
            binding.mTitle.text = music.mTitle.plus(" (").plus(music.mYear).plus(")")
            binding.mInfo.text = music.mInfo
            
            // 클릭 시 리스너에 항목 전달
            itemView.setOnClickListener {
                // This captures this bind's item and listener, so a recycled row reports the item
                // it now shows.
                clickRecyclerView(listener, music, it)
            }
        }
    }
}
