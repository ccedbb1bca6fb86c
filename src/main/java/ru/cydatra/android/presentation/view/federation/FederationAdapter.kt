/*
 * Fills a grid of federation cells, each showing a name and a picture that Picasso loads as an
 * mItemPixelSize square. getView reuses a recycled cell when it gets one, then rebinds its two
 * views from the item at that position.
 */
package ru.cydatra.android.presentation.view.federation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.federation.Federation

/**
 * Grid cells of FederationFragment: each federation's picture and name in the same square cell as
 * TournamentAdapter uses.
 */
class FederationAdapter(c: Context?, federations: List<Federation>, private val mItemPixelSize: Int) :
    ArrayAdapter<Federation>(c!!, 0, federations) {

    /**
     * getView does its own inflation, so the 0 resource passed to ArrayAdapter is never used. A
     * null context has already failed at construction through !!.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val moonCell: LinearLayout
        val moonImageView: ImageView
        val moonNameView: TextView
        // Only newly inflated cells get the fixed width, because recycled cells already carry it.
        if (convertView == null) {
            // Inflating without a parent drops the root's own layout params, so they are set
            // explicitly on the next line.
            moonCell = LayoutInflater.from(context)
                .inflate(R.layout.moon_cell_tournament, null) as LinearLayout
            moonCell.setLayoutParams(AbsListView.LayoutParams(mItemPixelSize, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            moonCell = convertView as LinearLayout
        }
        moonNameView = moonCell.findViewById(R.id.textView1)
        moonImageView = moonCell.findViewById(R.id.imageView1)
        // Clears a recycled picture so the previous federation's does not show while loading.
        moonImageView.setImageBitmap(null)
        val federation = getItem(position)!!
        moonNameView.text = federation.name
        // Picasso cancels any earlier load into the same view, so a recycled cell ends up with
        // this item's picture.
        PicassoInitializer.get()
            .load(federation.imagePath)
            .resize(mItemPixelSize, mItemPixelSize)
            .into(moonImageView)
        return moonCell
    }
}
