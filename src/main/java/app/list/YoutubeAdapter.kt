/*
 * Lists YouTube search results as cards with a thumbnail, title and description, all of one row
 * kind and with no ad slots. Each row reads optional snippet fields, so missing data leaves parts
 * of the card empty instead of failing. Taps are forwarded to the OnYoutubeClickListener the
 * adapter held when the row was bound; with none set, taps do nothing.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.YouCardBinding
import com.sydatia.classic.free.R
import com.sydatia.classic.model.SearchResponse.SearchItem
import com.bumptech.glide.Glide

class YoutubeAdapter(
    private val context: Context,
    private val youtubes: List<SearchItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnYoutubeClickListener? = null

    // RecyclerView 에 아이템의 개수를 알려주어 스크롤 가능한 영역을 만듭니다.
    override fun getItemCount(): Int = youtubes.size

    /**
     * Every position gets the same kind, so each row is inflated from item_rv_youtube_list.
     */
    override fun getItemViewType(position: Int): Int = ITEM_TYPE

    // RecyclerView 에서 사용한 ViewHolder 를 생성하여 리턴합니다.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> YoutubeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rv_youtube_list, parent, false)
            )
            else -> YoutubeViewHolder(parent)
        }
    }

    // position 에 해당하는 데이터를 뷰 홀더의 아이템뷰에 표시합니다.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The current listener is handed over at bind time, so set it before the list binds;
            // rows already bound keep the earlier value until they are rebound.
            ITEM_TYPE -> (holder as YoutubeViewHolder).bindYoutube(youtubes, context, position, holder, listener)
        }
    }

    fun setOnYoutubeClickListener(listener: OnYoutubeClickListener?) {
        this.listener = listener
    }

    class YoutubeViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = YouCardBinding.bind(itemView)

        fun bindYoutube(
            youtubes: List<SearchItem>, context: Context, position: Int, holder: RecyclerView.ViewHolder, listener: OnYoutubeClickListener?
        ) {
            val youtube = youtubes[position]

            holder.itemView.apply {
                Glide.with(context)
                    .load(youtube.snippet?.thumbnails?.medium?.url)
                    .into(binding.youImg)
                // A null title or description leaves the TextView empty, since setText treats null
                // as empty text.
                binding.youTitle.text = youtube.snippet?.title
                binding.youDescription.text = youtube.snippet?.description

                setOnClickListener { v -> dispatchClick(listener, youtube, v) }

            }

        }

        private fun dispatchClick(
            listener: OnYoutubeClickListener?, youtube: SearchItem, v: View?
        ) {
            if (listener != null) {
                listener.onYoutubeClick(youtube)
            }

        }

    }

    // OnYoutubeClickListener 인터페이스 정의
    interface OnYoutubeClickListener {
        fun onYoutubeClick(youtube: SearchItem?)
    }

    companion object {
        private const val ITEM_TYPE: Int = 101
    }


}
