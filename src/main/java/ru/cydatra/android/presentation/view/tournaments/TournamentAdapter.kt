/*
 * Backs a list or grid of tournament cells with every TournamentNew value. Each cell shows a name
 * found through TournamentHelper.getType and ObjectResourceMapper.getString. It also shows an
 * image from ObjectResourceMapper.getDrawable, loaded through Picasso and resized to a square of
 * mItemPixelSize pixels.
 */
package ru.cydatra.android.presentation.view.tournaments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.tournament.TournamentHelper
import ru.cydatra.android.model.tournament.TournamentNew
import timber.log.Timber

class TournamentAdapter(c: Context?, private val mItemPixelSize: Int) :
    ArrayAdapter<TournamentNew>(c!!, 0, TournamentNew.values()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val moonCell: LinearLayout
        val moonLevelView: ImageView
        val moonNameView: TextView
        // New cells are inflated without a parent and given a fixed width of mItemPixelSize with
        // wrapped height; recycled cells keep those params.
        if (convertView == null) {
            moonCell = LayoutInflater.from(context)
                .inflate(R.layout.moon_cell_tournament, null) as LinearLayout
            moonNameView = moonCell.findViewById(R.id.textView1)
            moonLevelView = moonCell.findViewById(R.id.imageView1)
            moonCell.setLayoutParams(AbsListView.LayoutParams(mItemPixelSize, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            moonCell = convertView as LinearLayout
            moonLevelView = moonCell.findViewById(R.id.imageView1)
            moonNameView = moonCell.findViewById(R.id.textView1)
            // Clearing the recycled image keeps the previous tournament's picture from showing
            // while Picasso loads the new one.
            moonLevelView.setImageBitmap(null)
        }
        Timber.d("getItem(position) is ${getItem(position)}")
        Timber.d("TournamentHelper.getType(getItem(position))) is ${TournamentHelper.getType(getItem(position))}")
        moonNameView.setText(ObjectResourceMapper.getString(TournamentHelper.getType(getItem(position))))

        PicassoInitializer.get()
            .load(ObjectResourceMapper.getDrawable(getItem(position)))
            .resize(mItemPixelSize, mItemPixelSize)
            .into(moonLevelView)
        return moonCell
    }
}
