/*
 * Renders one list row per sponsor: the name, up to four prize lines (championship, cup, intercup,
 * extra) and a logo. Each prize line is shown only when its prize is non-zero. A shown line is
 * filled from a shared format string with three arguments: the competition label, the task, and
 * the prize formatted by AndroidUtils.decimalFormat. The logo is loaded by the shared Picasso
 * instance. The class is open so a subclass can call this getView and then change the row it
 * returns.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.sponsor.Sponsor

/**
 * Both constructor arguments are asserted non-null, so a null context or list throws here rather
 * than later in getView.
 */
open class SponsorAdapter(context: Context?, objects: List<Sponsor>?) :
    ArrayAdapter<Sponsor?>(context!!, R.layout.row_sponsor, objects!!) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is, so every view below must be fully reset on each call. A
        // new row is inflated without a parent.
        val rowView = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_sponsor, null)

        val nameView = rowView.findViewById<View>(R.id.textView1) as TextView
        val championshipView = rowView.findViewById<View>(R.id.textView2) as TextView
        val cupView = rowView.findViewById<View>(R.id.textView3) as TextView
        val intercupView = rowView.findViewById<View>(R.id.textView4) as TextView
        val extraView = rowView.findViewById<View>(R.id.textView5) as TextView

        val imageView = rowView.findViewById<View>(R.id.imageView1) as ImageView

        // The item is asserted non-null; a null entry in the backing list throws here.
        val sponsor = getItem(position)!!
        nameView.text = sponsor.name

        // Recycled rows may have had these views hidden, so each branch restores visibility
        if (sponsor.champPrize != 0) {
            championshipView.visibility = View.VISIBLE
            // The arguments go to sponsor_row_format in the order label, task, prize. The Int
            // prize is widened to Long before formatting.
            championshipView.text = String.format(
                context.getString(R.string.sponsor_row_format),
                context.getString(R.string.championship),
                sponsor.champTask,
                AndroidUtils.decimalFormat.format(sponsor.champPrize.toLong())
            )
        } else {
            championshipView.visibility = View.GONE
        }

        // The same pattern as the championship line: a cupPrize of 0 hides the line, and any other
        // value shows it with cupTask.
        if (sponsor.cupPrize != 0) {
            cupView.visibility = View.VISIBLE
            cupView.text = String.format(
                context.getString(R.string.sponsor_row_format),
                context.getString(R.string.tournament_cp),
                sponsor.cupTask,
                AndroidUtils.decimalFormat.format(sponsor.cupPrize.toLong())
            )
        } else {
            cupView.visibility = View.GONE
        }

        // An intercupPrize of 0 hides the intercup line; otherwise it is filled like the lines
        // above.
        if (sponsor.intercupPrize != 0) {
            intercupView.visibility = View.VISIBLE
            intercupView.text = String.format(
                context.getString(R.string.sponsor_row_format),
                context.getString(R.string.intercups),
                sponsor.intercupTask,
                AndroidUtils.decimalFormat.format(sponsor.intercupPrize.toLong())
            )
        } else {
            intercupView.visibility = View.GONE
        }

        // An extraPrize of 0 hides the extra-task line; otherwise it is filled with extraTask and
        // the formatted prize.
        if (sponsor.extraPrize != 0) {
            extraView.visibility = View.VISIBLE
            extraView.text = String.format(
                context.getString(R.string.sponsor_row_format),
                context.getString(R.string.extra_task),
                sponsor.extraTask,
                AndroidUtils.decimalFormat.format(sponsor.extraPrize.toLong())
            )
        } else {
            extraView.visibility = View.GONE
        }

        val picasso = PicassoInitializer.get()
        // The image loads asynchronously into imageView, so the row is returned before the logo
        // appears.
        picasso.load(sponsor.imagePath).into(imageView)

        return rowView
    }

}
