/*
 * Builds one player row view from a Player and returns it unattached. Both methods inflate a row
 * layout and fill the title, position and comment views. Each loads an image picked by the
 * player's country through Picasso and appends status icons to the linearLayoutStatuses container.
 * Each then sets the row's click listener. The statuses argument chooses which comment text
 * appears. inflateSelectPlayerRow uses a layout with an extra button whose label and listener the
 * caller supplies. inflatePlayerRow has no button but accepts one more statuses value, 7, whose
 * text is shown as HTML. No view is cached, so each call creates a whole new row.
 */
package ru.cydatra.android;

import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.cydatra.android.initializer.PicassoInitializer;
import ru.cydatra.android.model.player.Player;

public class MyLayoutInflater {

    /**
     * Returns a new row from moon_row_player_select for one player. statuses picks the comment
     * text, onClickListener goes on the whole row, and onClickListenerButton goes on button1,
     * which is labelled with textButton.
     */
    public static RelativeLayout inflateSelectPlayerRow(CydatraActivity cydatraActivity,
                                                        Player player, int statuses, View.OnClickListener onClickListener, String textButton, View.OnClickListener onClickListenerButton) {

        // Inflating with a null root and attachToRoot false returns a detached view whose root
        // layout_ attributes are not applied, so the caller must add it to a container. The cast
        // requires that layout's root element to be a RelativeLayout.
        RelativeLayout rowLayout = (RelativeLayout) LayoutInflater.from(cydatraActivity).inflate(R.layout.moon_row_player_select, null, false);
        TextView title;
        // findViewById returns null when the layout lacks the id, and the setText calls below
        // would then throw; title, position, comment and list_image must all exist in the layout.
        title = (TextView) rowLayout.findViewById(R.id.title);
        TextView position;
        position = (TextView) rowLayout.findViewById(R.id.position);
        TextView date;
        // The view with id comment is held in a variable named date; it receives the text chosen
        // by statuses.
        date = (TextView) rowLayout.findViewById(R.id.comment);
        ImageView list_image;
        list_image = (ImageView) rowLayout.findViewById(R.id.list_image);

        title.setText(player.getHeader());
        // toString() is called on getPosition() directly, so a player whose position is null makes
        // this line throw.
        position.setText(player.getPosition().toString());

        // The checks are not in numeric order: 4 picks getCommentCorner and 3 picks
        // getCommentShtrafn. The value 7 is not handled here; like any other unlisted value, it
        // falls through to getCommentLong, the same text as 0.
        if (statuses == 0) {
            date.setText(player.getCommentLong(cydatraActivity));
        } else if (statuses == -1) {
            date.setText(player.getCommentShort(cydatraActivity));
        } else if (statuses == 1) {
            date.setText(player.getCommentLeadership(cydatraActivity));
        } else if (statuses == 2) {
            date.setText(player.getCommentPenalty(cydatraActivity));
        } else if (statuses == 4) {
            date.setText(player.getCommentCorner(cydatraActivity));
        } else if (statuses == 3) {
            date.setText(player.getCommentShtrafn(cydatraActivity));
        } else if (statuses == 5) {
            date.setText(player.getCommentSkills1(cydatraActivity));
        } else if (statuses == 6) {
            date.setText(player.getCommentContract(cydatraActivity));
        }
        else {
            date.setText(player.getCommentLong(cydatraActivity));
        }

        // ObjectResourceMapper.getDrawable turns the player's country into a source that Picasso
        // loads into list_image; Picasso does the loading off the calling thread and sets the
        // image later.
        PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(player.getCountry())).into(list_image);

        // Icons are appended to this container in a fixed order. The order is a star, pens,
        // injury, one plus per getStatPlus entry, one minus per getStatMinus entry, stop, and
        // finally contract. Each icon is a new ImageView, wrap_content wide and match_parent high,
        // vertically centred.
        LinearLayout linearLayout = (LinearLayout) rowLayout.findViewById(R.id.linearLayoutStatuses);

        // Values 1 and -1 give gold_star, and 2 and -2 give silver_star. The two tests exclude
        // each other, so at most one star is added, and 0 or any other value adds none.
        if (player.getStat_nat_team() == 1 || player.getStat_nat_team()== -1) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // setMargins takes pixels, not density-independent units, so this 5 px gap looks
            // narrower on denser screens.
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.gold_star).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.getStat_nat_team() == 2 || player.getStat_nat_team()== -2 ) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.silver_star).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        // isStat_is_pension is the only flag read through an is-prefixed getter; the other boolean
        // flags use get-prefixed ones.
        if (player.isStat_is_pension()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.pens).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        // Any nonzero getStat_travm, negative ones included, adds a single injury icon whatever
        // its size.
        if (player.getStat_travm() != 0) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.injury).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        // Only the list's size is used, not its contents: a list of three entries adds three plus
        // icons, an empty one adds none. Plus and minus icons get 1 px side margins instead of 5
        // px, so a run of them sits close together.
        for (int i = 0; i < player.getStatPlus().size(); i++) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(1, 0, 1, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.plus).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        for (int i = 0; i < player.getStatMinus().size(); i++) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(1, 0, 1, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.minus).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        if (player.getStat_is_diskv()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.stop).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.getStat_is_contract()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // The contract icon uses 2 px side margins, between the 1 px of the plus and minus
            // icons and the 5 px of the others.
            layoutParams.setMargins(2, 0, 2, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.contract).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        rowLayout.setOnClickListener(onClickListener);
        // The view with id button1 is held in a variable named checkBox and used as a Button. Taps
        // on it go to onClickListenerButton, separately from the row's own listener.
        Button checkBox = (Button) rowLayout.findViewById(R.id.button1 );
        checkBox.setText(textButton);

        checkBox.setOnClickListener(onClickListenerButton);
        return rowLayout;
    }


    /**
     * Same steps as inflateSelectPlayerRow, but with the moon_row_player layout and no button. It
     * also has one more statuses value: 7 shows getCommentTransfer parsed as HTML.
     */
    public static RelativeLayout inflatePlayerRow(CydatraActivity cydatraActivity,
                                                         Player player, int statuses, View.OnClickListener onClickListener) {
        RelativeLayout rowLayout = (RelativeLayout) LayoutInflater.from(cydatraActivity).inflate(R.layout.moon_row_player, null, false);
        TextView title;
        title = (TextView) rowLayout.findViewById(R.id.title);
        TextView position;
        position = (TextView) rowLayout.findViewById(R.id.position);
        TextView date;
        date = (TextView) rowLayout.findViewById(R.id.comment);
        ImageView list_image;
        list_image = (ImageView) rowLayout.findViewById(R.id.list_image);

        title.setText(player.getHeader());
        position.setText(player.getPosition().toString());

        // Any statuses value not listed below, such as 8 or any negative other than -1, falls
        // through to getCommentLong, as 0 does.
        if (statuses == 0) {
            date.setText(player.getCommentLong(cydatraActivity));
        } else if (statuses == -1) {
            date.setText(player.getCommentShort(cydatraActivity));
        } else if (statuses == 1) {
            date.setText(player.getCommentLeadership(cydatraActivity));
        } else if (statuses == 2) {
            date.setText(player.getCommentPenalty(cydatraActivity));
        } else if (statuses == 4) {
            date.setText(player.getCommentCorner(cydatraActivity));
        } else if (statuses == 3) {
            date.setText(player.getCommentShtrafn(cydatraActivity));
        } else if (statuses == 5) {
            date.setText(player.getCommentSkills1(cydatraActivity));
        } else if (statuses == 6) {
            date.setText(player.getCommentContract(cydatraActivity));
        }else if (statuses == 7) {
            // Html.fromHtml turns the markup from getCommentTransfer into styled text; every other
            // branch sets its value as returned.
            date.setText(Html.fromHtml(player.getCommentTransfer(cydatraActivity)));
        }
        else {
            date.setText(player.getCommentLong(cydatraActivity));
        }

        PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(player.getCountry())).into(list_image);

        LinearLayout linearLayout = (LinearLayout) rowLayout.findViewById(R.id.linearLayoutStatuses);

        // This icon block matches the one in inflateSelectPlayerRow step for step. A change to the
        // icons in one method must be repeated in the other, or the two row types will show
        // different statuses for the same player.
        if (player.getStat_nat_team() == 1 || player.getStat_nat_team()== -1) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.gold_star).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.getStat_nat_team() == 2 || player.getStat_nat_team()== -2 ) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.silver_star).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.isStat_is_pension()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.pens).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.getStat_travm() != 0) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.injury).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        // Example: a getStatPlus of size 2 and a getStatMinus of size 1 add plus, plus, minus
        // after any star, pens and injury icons, and before stop and contract.
        for (int i = 0; i < player.getStatPlus().size(); i++) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(1, 0, 1, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.plus).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        for (int i = 0; i < player.getStatMinus().size(); i++) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(1, 0, 1, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.minus).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        if (player.getStat_is_diskv()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(5, 0, 5, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.stop).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }
        if (player.getStat_is_contract()) {
            ImageView statusImageView = new ImageView(cydatraActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(2, 0, 2, 0);
            statusImageView.setLayoutParams(layoutParams);
            PicassoInitializer.Companion.get().load(R.drawable.contract).into(statusImageView);
            statusImageView.setVisibility(View.VISIBLE);
            linearLayout.addView(statusImageView);
        }

        // Only the row itself gets a listener here; unlike inflateSelectPlayerRow there is no
        // button to wire, so a tap anywhere on the row goes to onClickListener.
        rowLayout.setOnClickListener(onClickListener);
        return rowLayout;
    }

}
