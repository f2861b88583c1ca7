/*
 * Shows a list of Composer entries in a RecyclerView, one row per entry, and opens
 * MainMusicListActivity for the tapped entry. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands the list, context and position to ClassicViewHolder.bind. bind loads the
 * picture by resource name, fills the text views and sets the click handler. The adapter reads the
 * same list object it was given, so it shows changes to that list only after it is notified of
 * them.
 */
package app.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatia.classic.MainMusicListActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Composer
import com.bumptech.glide.Glide
import app.binding.MusicItemBinding

// ## 클래식 작곡가 list 표시
class ClassicListAdapter(private val context: Context, private val classicList: MutableList<Composer>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * This is the only view type, and getItemViewType returns it for every position, so both
         * when blocks always take this branch.
         */
        private const val TYPE_CLASSIC_ARTIST = 101            // ## 클래식 작곡가 정보
    }
    override fun getItemCount(): Int = classicList.size
    override fun getItemViewType(position: Int): Int {
        return TYPE_CLASSIC_ARTIST
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // ## 클래식 작곡가 정보 항목 ##
            TYPE_CLASSIC_ARTIST -> (holder as ClassicViewHolder).bind(classicList, context, position, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_CLASSIC_ARTIST -> {
                // ## Item View Holder 항목
                holder = ClassicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_new_rv_artist_list, parent, false)
                )
            }
            else -> {
                holder = ClassicViewHolder(parent)
            }
        }
        return holder
    }

    // ## 클래식 작곡가 ##
    class ClassicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // ## View binding 생성 ##
        private val binding = MusicItemBinding.bind(itemView)
        // 각 클래식 작곡가 별 음악 list table 화면 이동 처리 함수
        private fun openMusicList(context: Context, composer: Composer, view: View) {
            // The whole composer rides in the intent under the key "mainMusicList", so for this
            // putExtra call to compile Composer must be Parcelable or Serializable.
            val mainMusicIntent = Intent(context, MainMusicListActivity::class.java)
            mainMusicIntent.putExtra("mainMusicList", composer)
            context.startActivity(mainMusicIntent)
        }
        /**
         * For a no of "12" this looks up "drawable/a_12". The type argument is null because the
         * name already holds it, and getIdentifier returns 0 when no drawable has that name.
         */
        private fun getResourceIdByName(no: String, holder: RecyclerView.ViewHolder): Int {
            // drawable 폴더 내에서 리소스 이름으로 ID 가져오기
            val resourceName = "drawable/a_$no"
            val resources: Resources = holder.itemView.context.resources
            val resourceId = resources.getIdentifier(
                resourceName,       // drawable 리소스 이름.
                null,               // 리소스 타입은 이름에 포함되어 있으므로 null
                holder.itemView.context.packageName
            )
            return resourceId
        }
        @SuppressLint("SetTextI18n")
        fun bind(list: MutableList<Composer>, context: Context, position: Int, holder: RecyclerView.ViewHolder) {
            // The position comes from onBindViewHolder and is below getItemCount, so it stays
            // inside the list.
            val composer = list[position]
            // Glide로 이미지 로드
            // ## 사진 표시 ##
            Glide.with(holder.itemView)
                .load(getResourceIdByName(composer.no, holder))
                .into(binding.img)

            // For a name "A" and a birth "1900" this shows "A (1900)".
            binding.name.text = composer.name.plus(" (").plus(composer.birth).plus(")")
            binding.mainMusic.text = composer.mainMusic                            //  주요 작곡
            binding.info.text = composer.info                                      //  설명
            
            // The listener is set again on each bind because holders are recycled. It captures
            // this bind's composer, so a reused row opens the entry it now shows.
            itemView.setOnClickListener {
                openMusicList(context, composer, it)
            }
        }
    }
}
