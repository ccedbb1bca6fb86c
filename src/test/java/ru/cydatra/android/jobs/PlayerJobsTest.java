/*
 * Drives the player, contract and transfer screens from sign-in onward and checks both the texts
 * on screen and the requests that GameServer logs. Each log line splits on tabs, with the path in
 * field 2 and the parameters in field 3; mark, taken before each test, limits sent() to the test's
 * own requests. The tap helpers act like a finger: they scroll a RecyclerView row by row until the
 * text appears, read through any first-visit tutorial that covers the screen, and then click the
 * list row or the nearest clickable ancestor of the text. Screens are reached in the order a user
 * takes, so signIn comes first in every test.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.R;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.PlayerStats;
import ru.cydatra.android.model.player.transfers.Sort;
import ru.cydatra.android.model.player.transfers.Status;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.presentation.view.composition.CompositionActivity;
import ru.cydatra.android.presentation.view.player.PlayerActivity;
import ru.cydatra.android.presentation.view.player.PlayerContractActivity;
import ru.cydatra.android.presentation.view.player.PlayerInfoFragment;
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity;
import ru.cydatra.android.presentation.view.player.transfers.PlayerMarketFragment;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.stub.server.GameServer;

/**
 * The player and transfer jobs, each from the app's start against the
 * stand-in game server, signed in as ivan (team 10, Test FC).
 */
public class PlayerJobsTest extends AppTest {
    /**
     * Index into GameServer.requests(); JUnit 4 builds a new instance for each test, and
     * releaseAPlayer moves it forward partway through.
     */
    private int mark;

    @Before
    public void markRequests() {
        mark = GameServer.requests().size();
    }

    /**
     * The header shows the name in upper case, and the position FW appears among the screen's
     * texts.
     */
    @Test
    public void viewAPlayerFromTheRoster() {
        Activity team = openTeam(signIn());
        tap(team, "Ivan Forward");
        Activity player = follow(team);
        waitForText(player, "IVAN FORWARD");
        assertTrue(texts(player.getWindow().getDecorView()).contains("FW"));
        // The goals row of the statistics list, drawn as the list draws it once scrolled to.
        ListView stats = fragment((FragmentActivity) player, PlayerInfoFragment.class).requireView().findViewById(R.id.listView1);
        // A null convertView makes the adapter build a fresh row for the goals index, whose first
        // text is the label followed by ": ".
        String goals = texts(stats.getAdapter().getView(PlayerStats.STAT_INDEX_GOALS.ordinal(), null, stats)).get(0);
        assertTrue(goals, goals.startsWith(player.getString(R.string.goals) + ": "));
    }

    @Test
    public void aPlayerLinkOpensThePlayerAndAnUnknownIdIsRefused() {
        signIn();
        Activity known = link(203);
        waitForText(known, "SERGEI DEFENDER");
        // sent waits for at least one request to the path, then the check searches the parameters
        // of all of them.
        assertTrue(sent("api/playerinfo.php").contains("id=203"));

        // Id 999 is answered with the wrong-player error dialog rather than a player screen.
        Activity unknown = link(999);
        waitForText(unknown, unknown.getString(R.string.dialog_wrong_player_error_text));
    }

    /**
     * Player 101 is the signed-in team's own, so the status screen hides the offer button.
     */
    @Test
    public void seeTheTransferStatusOfOwnPlayer() {
        signIn();
        Activity player = link(101);
        waitForText(player, "IVAN FORWARD");
        menu(player, R.string.transfer_status);
        Activity status = follow(player);
        assertTrue(sent("api/transfer_info.php").contains("id=101"));
        waitForText(status, status.getString(R.string.transfer_player_status_neutral));
        // The team's own player: no offer can be made.
        assertEquals(View.GONE, status.findViewById(R.id.button2).getVisibility());
    }

    @Test
    public void sendATransferOffer() {
        signIn();
        Activity player = link(203);
        waitForText(player, "SERGEI DEFENDER");
        menu(player, R.string.transfer_status);
        Activity status = follow(player);
        waitForText(status, status.getString(R.string.transfer_player_status_private_auction));
        // The breakdown first shows the offer that the slider starts at.
        int start = ((SeekBar) status.findViewById(R.id.seekBar1)).getProgress();
        // The slider's starting progress is formatted with the app's decimal format and followed
        // by "$".
        assertTrue(text(status, R.id.text_count).startsWith("Offer " + AndroidUtils.INSTANCE.getDecimalFormat().format(start) + "$"));
        ((SeekBar) status.findViewById(R.id.seekBar1)).setProgress(1500000);
        ((EditText) status.findViewById(R.id.editText1)).setText("Готовы купить");
        status.findViewById(R.id.button2).performClick();
        String offer = sent("load/team/transfer/send_offer.php");
        assertTrue(offer, offer.contains("players_id=203") && offer.contains("tr_m_text=Готовы купить")
                && offer.contains("tr_a_price=1500"));
        waitForText(status, "Предложение отправлено.");
    }

    @Test
    public void giveAPlayerABonus() {
        Activity team = openTeam(signIn());
        menu(team, R.string.player_award_title2);
        Activity award = follow(team);
        // Only the players whose morale is below 100 are listed: 103 of the stand-in's team.
        waitForText(award, "Anton Left");
        assertFalse(texts(award.getWindow().getDecorView()).toString().contains("Ivan Forward"));
        tap(award, "Anton Left");
        // The bonus dialog appears after the tap, so its SeekBar is waited for before it is set.
        waitUntil(() -> find(dialog(award), SeekBar.class) != null);
        // Progress 4 shows "+5" and sends morale=5, one more than the progress.
        find(dialog(award), SeekBar.class).setProgress(4);
        waitForText(award, "+5");
        dialog(award).getButtonPositive().performClick();
        String request = sent("load/user/send_raising_morale.php");
        assertTrue(request, request.contains("player=103") && request.contains("morale=5"));
        waitForText(award, "Игрок награждён.");
    }

    @Test
    public void reviewTheContracts() {
        Activity team = openTeam(signIn());
        menu(team, R.string.contracts);
        Activity contracts = follow(team);
        tap(contracts, "Ivan Forward");
        Activity contract = follow(contracts);
        assertTrue(sent("load/team/contract/view_contract.php").contains("id=101"));
        List<String> shown = texts(contract.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(contract.getString(R.string.format_player_contract, "Ivan Forward").toUpperCase(Locale.getDefault()))
                && shown.contains("12") && shown.contains("1000"));
    }

    @Test
    public void contractAnswersTheCodeTurnsIntoDialogs() {
        Activity team = openTeam(signIn());
        menu(team, R.string.contracts);
        Activity contracts = follow(team);
        // An empty answer is the session timeout.
        tap(contracts, "Denis Stopper");
        waitForText(contracts, contracts.getString(R.string.dialog_session_timeout_text));
        // Closing the timeout dialog with its negative button frees the list for the next tap.
        dialog(contracts).getButtonNegative().performClick();
        // The server's refusal text.
        tap(contracts, "Egor Right");
        waitForText(contracts, contracts.getString(R.string.contract_doesnt_want_new_contract));
        // Neither answer opens a contract screen.
        assertTrue(shadowOf(contracts).peekNextStartedActivity() == null);
    }

    @Test
    public void signAContract() {
        // The screen is built directly from the intent the list would send, so the terms sent
        // match the extras: srok2=12 and money2=1000.
        PlayerContractActivity contract = contract(signIn(), 101);
        contract.findViewById(R.id.button1).performClick();
        String request = sent("load/team/contract/write_contract.php");
        assertTrue(request, request.contains("id=101") && request.contains("srok2=12") && request.contains("money2=1000"));
        waitForText(contract, "Контракт подписан.");
    }

    @Test
    public void releaseAPlayer() {
        PlayerContractActivity contract = contract(signIn(), 102);
        // The release button first asks for the compensation, which appears in a dialog before
        // anything is broken.
        contract.findViewById(R.id.button2).performClick();
        assertTrue(sent("load/team/contract/smart_money.php").contains("id=102"));
        waitForText(contract, "Компенсация: 5000 $");
        // Moving the mark past the earlier requests means the last playerinfo check can only pass
        // on a reload made after the release was confirmed.
        mark = GameServer.requests().size();
        dialog(contract).getButtonPositive().performClick();
        assertTrue(sent("load/team/contract/breaking_contract.php").contains("id=102"));
        waitForText(contract, "Контракт расторгнут");
        // The released player is reloaded into the team.
        assertTrue(sent("api/playerinfo.php").contains("id=102"));
    }

    /**
     * Player 104, already being released, gets the cancel dialog in place of the contract screen;
     * confirming it sends breaking_contract for 104.
     */
    @Test
    public void aPlayerBeingReleasedGetsTheCancelDialog() {
        Activity team = openTeam(signIn());
        menu(team, R.string.contracts);
        Activity contracts = follow(team);
        tap(contracts, "Boris Center");
        waitForText(contracts, contracts.getString(R.string.player_fire_cancel_text));
        dialog(contracts).getButtonPositive().performClick();
        assertTrue(sent("load/team/contract/breaking_contract.php").contains("id=104"));
        waitForText(contracts, "Контракт расторгнут");
        assertTrue(shadowOf(contracts).peekNextStartedActivity() == null);
    }

    @Test
    public void pickAPlayerForTheLineUp() {
        // From the line-up request's players page, as the user gets there, with one player placed.
        CompositionActivity request = LineupJobsTest.newRequest("Rival FC");
        LineupJobsTest.pick(request, 1, 103);
        // Robolectric does not start activities for result, so the picker is built from the intent
        // that openPicker captured.
        ShadowActivity.IntentForResult started = LineupJobsTest.openPicker(request, 0);
        PlayerSelectActivity select = Robolectric.buildActivity(PlayerSelectActivity.class, started.intent).setup().get();
        waitForText(select, "Petr Keeper");
        // Anton Left is player 103, placed by the pick above, so the picker leaves him out.
        assertFalse(texts(select.getWindow().getDecorView()).toString().contains("Anton Left"));
        // A touch on the name opens the player; the row's button picks him.
        touch(withText(select.getWindow().getDecorView(), "Petr Keeper"));
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        // Opening a player leaves the picker running; only the row's select button finishes it
        // with a result.
        assertFalse(select.isFinishing());
        LineupJobsTest.tapSelect(select, 102);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(102, ((Player) shadowOf(select).getResultIntent().getSerializableExtra("player")).getId());
    }

    @Test
    public void theTransferMarketShowsAdsThatOpenTheirPlayers() {
        MainActivity main = signIn();
        View market = marketPage(main);
        waitForText(main, "Sergei Defender");
        // The ad is tapped inside the page's view, and the player screen it opens is started from
        // the main activity.
        tap(market, "Sergei Defender");
        Activity player = follow(main);
        waitForText(player, "SERGEI DEFENDER");
        assertTrue(sent("api/playerinfo.php").contains("id=203"));
    }

    @Test
    public void browseFilterAndSortTheTransferList() {
        MainActivity main = signIn();
        marketPage(main).findViewById(R.id.button1).performClick();
        Activity list = follow(main);
        waitForText(list, "Next Striker");
        assertTrue(texts(list.getWindow().getDecorView()).toString().contains("Sergei Defender"));

        list.findViewById(R.id.tableRow2).performClick();
        String market = list.getString(ObjectResourceMapper.getString(Status.MARKET));
        tapInDialog(list, market);
        // The check matches the joined parameter text, so status must come right before sort in
        // the request.
        waitUntil(() -> sent("api/transfer_market.php").contains("status=1&sort=0"));
        assertEquals(market, ((TextView) list.findViewById(R.id.textView2)).getText().toString());

        list.findViewById(R.id.tableRow1).performClick();
        String byPrice = list.getString(ObjectResourceMapper.getString(Sort.PRICE_DESC));
        tapInDialog(list, byPrice);
        // The sort is sent as the ordinal of Sort.PRICE_DESC.
        waitUntil(() -> sent("api/transfer_market.php").contains("status=1&sort=" + Sort.PRICE_DESC.ordinal()));
        waitForText(list, "Next Striker");
        tap(list, "Next Striker");
        waitForText(follow(list), "NEXT STRIKER");
    }

    // ---- the user's routes

    /** Signs in through the splash screen's form as ivan and returns the main screen. */
    static MainActivity signIn() {
        // Delegates to AppTest's signIn with LOGIN and PASSWORD.
        return signIn(LOGIN, PASSWORD);
    }

    /** The drawer's team button: the own team's screen. */
    private static Activity openTeam(MainActivity main) {
        main.findViewById(R.id.menudrawerButton2).performClick();
        return follow(main);
    }

    /** Swipes the main screen to its page 3, the transfer market, and returns the page. */
    private static View marketPage(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        Fragment[] page = new Fragment[1];
        // A one-slot array holds the result because a lambda cannot assign a local; polling
        // continues until a PlayerMarketFragment is resumed.
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof PlayerMarketFragment && f.isResumed()) page[0] = f;
            }
            return page[0] != null;
        });
        return page[0].requireView();
    }

    /** Opens a player link, as the browser hands it to the app. */
    private static Activity link(int id) {
        // The URL form that the app accepts as a player link, with the id embedded in the path.
        return link("https://www.sample-game.example/player/id-" + id + "/");
    }

    /** The contract screen as the contracts list opens it, with the stand-in's terms (12, 1000). */
    private static PlayerContractActivity contract(MainActivity main, int id) {
        Intent intent = new Intent(main, PlayerContractActivity.class);
        // The player comes from the signed-in session's team; player() fails the test if the id is
        // not there.
        intent.putExtra("player", player(session().getTeam().getPlayers(), id));
        intent.putExtra("term", 12);
        intent.putExtra("salary", 1000);
        return Robolectric.buildActivity(PlayerContractActivity.class, intent).setup().get();
    }

    /** Opens the screen's header menu with a tap on its right end and picks the item with the title. */
    private static void menu(Activity activity, int title) {
        View popup = headerMenu(find(activity.getWindow().getDecorView(), HeaderView.class));
        tap(popup, activity.getString(title).toUpperCase(Locale.getDefault()));
    }

    // ---- what the screen shows

    private static ru.cydatra.android.model.SessionData session() {
        return ((CydatraApplication) RuntimeEnvironment.getApplication()).getSessionData();
    }

    /**
     * Throws AssertionError, so a missing id fails the test with that id in the message.
     */
    private static Player player(List<Player> players, int id) {
        for (Player p : players) if (p.getId() == id) return p;
        throw new AssertionError("no player " + id);
    }

    /** The parameters of every request to the path since the test began, a line each (waits for one). */
    private String sent(String path) {
        // The buffer is emptied on each poll so repeated polls do not pile up duplicates; a line
        // whose field 2 is "/api/playerinfo.php" adds its field 3, such as "id=203", plus a
        // newline.
        StringBuilder found = new StringBuilder();
        waitUntil(() -> {
            found.setLength(0);
            List<String> lines = GameServer.requests();
            for (int i = mark; i < lines.size(); i++) {
                String[] f = lines.get(i).split("\t");
                if (f[2].equals("/" + path)) found.append(f[3]).append('\n');
            }
            return found.length() > 0;
        });
        return found.toString();
    }

    /**
     * On timeout, the failure lists every text the screen shows.
     */
    private static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> shown(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Whether the text is on the screen; a first-visit tutorial over it is read on, as a new user does. */
    private static boolean shown(Activity activity, String text) {
        // Returns false even after tapping the tutorial, so waitUntil polls again and finds the
        // text once the tutorial has moved on.
        if (withText(activity.getWindow().getDecorView(), text) != null) return true;
        BlurredDialog dialog = ((CydatraActivity) activity).getBlurredDialog();
        View next = dialog == null ? null : dialog.findViewById(R.id.linearLayout1);
        // Tapped once it has faded in over the screen, which it then covers.
        boolean covered = activity.findViewById(android.R.id.content).getVisibility() == View.GONE;
        // The tap waits until the content view is GONE, that is, until the tutorial has fully
        // faded in; tapping earlier would not advance it.
        if (next != null && next.hasOnClickListeners() && covered) next.performClick();
        return false;
    }

    /** The newest dialog over the activity. */
    private static BlurredDialog dialog(Activity activity) {
        // Direct children of the decor view are searched from the last one, since a later child is
        // a newer dialog; find covers a dialog placed deeper.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        waitUntil(() -> find(decor, BlurredDialog.class) != null);
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BlurredDialog) return (BlurredDialog) decor.getChildAt(i);
        }
        return find(decor, BlurredDialog.class);
    }

    /** Taps the view that shows the text, as a finger on it: its row or its clickable parent; scrolls a list to it. */
    private static void tap(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        RecyclerView list = find(decor, RecyclerView.class);
        if (list != null) {
            waitUntil(() -> list.getChildCount() > 0);
            int[] row = {0};
            // Scrolls one position per poll until the text is shown: a text in row 5 is found
            // after positions 0 through 5 have been requested.
            waitUntil(() -> {
                if (shown(activity, text)) return true;
                // No scrolling while a dialog or tutorial covers the screen, so shown() can tap
                // through it first.
                boolean free = ((CydatraActivity) activity).getBlurredDialog() == null
                        && activity.findViewById(android.R.id.content).getVisibility() == View.VISIBLE;
                if (free && row[0] < list.getAdapter().getItemCount()) list.scrollToPosition(row[0]++);
                return false;
            });
        }
        waitForText(activity, text);
        tap(decor, text);
    }

    private static void tapInDialog(Activity activity, String text) {
        // The dialog is looked up again for the tap, because the newest dialog may have changed
        // while the text was awaited.
        waitUntil(() -> withText(dialog(activity), text) != null);
        tap(dialog(activity), text);
    }

    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (true) {
            ViewParent parent = view.getParent();
            // The list check comes first, so a row inside an AdapterView goes through item click
            // even when the row itself is clickable.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            // When the walk reaches a view whose parent is not a View, that top view gets the
            // click.
            if (view.isClickable() || !(parent instanceof View)) {
                view.performClick();
                return;
            }
            view = (View) parent;
        }
    }

}
