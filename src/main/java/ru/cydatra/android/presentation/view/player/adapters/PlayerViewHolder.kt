/*
 * Fills one MoonRowPlayerBinding row from a Player for both PlayerArrayAdapter and
 * PlayerPagingDataAdapter. bind sets the title and position, chooses the comment text by the
 * commentMode given at construction, and loads the country image through Picasso. It then rebuilds
 * the strip of status icons in linearLayoutStatuses. Holders are recycled, so each bind empties
 * that strip and replaces the click listener, and no icons or listener from the player shown
 * before remain.
 */
package ru.cydatra.android.presentation.view.player.adapters

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonRowPlayerBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.player.Player

import timber.log.Timber

class PlayerViewHolder(
    private val binding: MoonRowPlayerBinding,
    private val commentMode: Int,
    private val onClick: (Player) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(player: Player) {

        // Logs the Player's toString each time a row is bound, so scrolling produces one log line
        // per row shown.
        Timber.d("Bind player: $player")
        with(itemView) {

            // Inside with(itemView) this is itemView.context. It is passed to the Player comment
            // getters and used to create the icon views.
            val context = context

            binding.title.text = player.header
            binding.position.text = player.position.toString()

            // commentMode is fixed for each holder, so all rows of one adapter show the same kind
            // of comment. A value that matches none of the constants falls back to the long
            // comment.
            when (commentMode) {
                Player.COMMENT_SHORT -> binding.comment.text =
                    player.getCommentShort(context)

                Player.COMMENT_LONG -> binding.comment.text =
                    player.getCommentLong(context)

                Player.COMMENT_CORNER -> binding.comment.text =
                    player.getCommentCorner(context)

                Player.COMMENT_LEADERSHIP -> binding.comment.text =
                    player.getCommentLeadership(context)

                Player.COMMENT_PENALTY -> binding.comment.text =
                    player.getCommentPenalty(context)

                Player.COMMENT_SHTRAFN -> binding.comment.text =
                    player.getCommentShtrafn(context)

                Player.COMMENT_CONTRACT -> binding.comment.text =
                    player.getCommentContract(context)

                // Only this branch passes its text through Html.fromHtml, so tags in the transfer
                // comment render as styling and are not shown as raw text.
                Player.COMMENT_TRANSFER -> binding.comment.text =
                    Html.fromHtml(player.getCommentTransfer(context))

                Player.COMMENT_PAS -> binding.comment.text =
                    player.getCommentSkills1(context)

                else -> binding.comment.text = player.getCommentLong(context)
            }

            // The resource that ObjectResourceMapper.getDrawable returns for player.country is
            // loaded into listImage. A new Picasso load into the same ImageView replaces the
            // earlier request from a recycled row.
            PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(player.country))
                .into(binding.listImage)

            // Without this clear, icons from earlier binds of this recycled holder would pile up
            // in front of the new ones.
            binding.linearLayoutStatuses.removeAllViews()

            // Either national-team constant adds a gold star, and either junior constant below
            // adds a silver star. Each icon is its own ImageView, appended in the order the checks
            // run.
            if (player.stat_nat_team == Player.STAT_NAT_TEAM_NATIONAL_KEY_TEAM ||
                player.stat_nat_team == Player.STAT_NAT_TEAM_NATIONAL_SPARE_TEAM
            ) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                // setMargins takes pixels, so the gap does not scale with screen density. Most
                // status icons use 5, plus and minus icons use 1, and the contract icon uses 2.
                params.setMargins(5, 0, 5, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.gold_star).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            if (player.stat_nat_team == Player.STAT_NAT_TEAM_JUNIOR_KEY_TEAM ||
                player.stat_nat_team == Player.STAT_NAT_TEAM_JUNIOR_SPARE_TEAM
            ) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(5, 0, 5, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.silver_star).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            if (player.isStat_is_pension) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(5, 0, 5, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.pens).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            // Any non-zero stat_travm, negative values included, adds the injury icon once; the
            // value itself is not shown.
            if (player.stat_travm != 0) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(5, 0, 5, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.injury).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            // Only the size of statPlus is used, and each entry adds one plus icon. For example,
            // three statPlus entries and one statMinus entry give three plus icons followed by one
            // minus icon.
            for (i in player.statPlus.indices) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(1, 0, 1, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.plus).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            for (i in player.statMinus.indices) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(1, 0, 1, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.minus).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            // The stop and contract icons come last. A player with a gold star, two statPlus
            // entries, a contract and no other flags gets gold star, plus, plus, contract, in that
            // order.
            if (player.stat_is_diskv) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(5, 0, 5, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.stop).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            if (player.stat_is_contract) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(2, 0, 2, 0)
                imageView.layoutParams = params
                PicassoInitializer.get().load(R.drawable.contract).into(imageView)
                imageView.visibility = View.VISIBLE
                binding.linearLayoutStatuses.addView(imageView)
            }

            // The listener is set on rootContainer and captures the Player from this bind, so a
            // recycled holder reports the player it shows now.
            binding.rootContainer.setOnClickListener { onClick(player) }
        }
    }
}
