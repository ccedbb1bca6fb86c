/*
 * Drives club management screens end to end. Each test signs in from the launcher, moves through
 * the drawer and the header menu with follow, and acts on a screen. It then checks what the screen
 * shows and which requests GameServer logged. markRequests records the log's length before each
 * test, so requested sees only that test's requests. accountOfTeam makes new accounts over plain
 * HTTP when a test needs a club whose server answers differ.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;


import org.junit.Before;
import org.junit.Test;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.R;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.Position;
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity;
import ru.cydatra.android.presentation.view.player.training.TrainingIndividual;
import ru.cydatra.android.presentation.view.structure.StructureView;
import ru.cydatra.android.presentation.view.structure.school.YouthPlayerSelectionActivity;
import ru.cydatra.android.views.RangeSeekBar;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.stub.server.GameServer;

/** Club management jobs: training, staff, structures, school, shop, sponsors. */
public class ClubJobsTest extends AppTest {

    /** Signs in as ivan from the start and opens his team through the drawer's team button. */
    static Activity openMyTeam() {
        return openTeamOf(LOGIN, PASSWORD);
    }

    static Activity openTeamOf(String login, String password) {
        Activity main = signIn(login, password);
        // menudrawerButton2 starts the team screen, which follow builds.
        main.findViewById(R.id.menudrawerButton2).performClick();
        return follow(main);
    }

    /** Taps the header's menu button (its right edge) and then the menu item with the title. */
    static void menu(Activity activity, int title) {
        // Uses the first HeaderView in the window. Items are matched on their title upper-cased in
        // the default locale, and a title that matches no item ends in a NullPointerException.
        View popup = headerMenu(find(activity.getWindow().getDecorView(), HeaderView.class));
        viewWithText(popup, activity.getString(title).toUpperCase(Locale.getDefault())).performClick();
    }

    static View viewWithText(View view, String text) {
        // Unlike withText, the text must match exactly and visibility is ignored; contentEquals
        // compares against any CharSequence, styled or not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> screen(Activity activity) {
        // The always-true condition makes waitUntil idle the main looper once and return, so
        // posted updates reach the views before they are read.
        waitUntil(() -> true);
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Size of the request log when the current test began; it is static and reset by markRequests
     * before every test.
     */
    private static int mark;

    @Before
    public void markRequests() {
        mark = GameServer.requests().size();
    }

    /** Whether the test has requested the path with all the parameters (name=value). */
    static boolean requested(String path, String... params) {
        List<String> lines = GameServer.requests();
        for (String line : lines.subList(mark, lines.size())) {
            // A log line is tab-separated: the path is a whole field, and index 3 holds the
            // parameters as name=value pairs joined by &.
            if (!line.contains("\t" + path + "\t")) continue;
            boolean all = true;
            // Wrapping in & makes each parameter match whole: "&gr2=2&" is found in
            // "&gr1=5&gr2=2&", but "r2=2" or "gr2=22" would not be. Every given parameter must
            // appear, in any order.
            for (String p : params) all &= ("&" + line.split("\t")[3] + "&").contains("&" + p + "&");
            // One matching line is enough, so other calls to the same path do not disturb the
            // check.
            if (all) return true;
        }
        return false;
    }

    /** Picks the item at the position in the list dialog on top of the activity. */
    static void pick(Activity activity, int position) {
        ListView list = dialog(activity).findViewById(R.id.listView1);
        // Simulates the click with no row view and the position as id; the list's item click
        // listener receives both.
        list.performItemClick(null, position, position);
    }

    /** The dialog (BlurredDialog) on top of the activity. */
    static BlurredDialog dialog(Activity activity) {
        // Visibility is not checked; the first BlurredDialog in child order is returned.
        waitUntil(() -> find(activity.getWindow().getDecorView(), BlurredDialog.class) != null);
        return find(activity.getWindow().getDecorView(), BlurredDialog.class);
    }

    /** Waits for the dialog showing the text and answers it with its first button (OK / yes). */
    static void confirm(Activity activity, String text) {
        waitUntil(() -> screen(activity).contains(text));
        dialog(activity).findViewById(R.id.button1).performClick();
    }

    /** A fresh account (signed up on the stand-in) that has taken the team; returns its login. */
    static String accountOfTeam(int team) throws IOException {
        // nanoTime makes each login unique, for example "club20x" followed by digits, so repeated
        // runs never sign up a taken name.
        String login = "club" + team + "x" + System.nanoTime();
        post("/api/registration.php?username=" + login + "&password=pw", null);
        // Registration, sign-in and taking the club run in this order; only the last needs the
        // session cookie that sign-in returned.
        String cookie = post("/api/login.php?username=" + login + "&password=pw", null);
        post("/api/take_free_club.php?teamId=" + team, cookie);
        return login;
    }

    private static String post(String path, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cydatra.server") + path).openConnection();
        c.setRequestMethod("POST");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // Reading the body sends the request and waits for the answer; HttpURLConnection throws
        // IOException here for an error status, which fails the test.
        c.getInputStream().readAllBytes();
        String set = c.getHeaderField("Set-Cookie");
        // Keeps only the first name=value, so "sid=abc; Path=/" becomes "sid=abc"; a response
        // without Set-Cookie gives null.
        return set == null ? null : set.split(";")[0];
    }

    static Activity openStructures(Activity team) {
        menu(team, R.string.structure);
        return follow(team);
    }

    /** Taps the structure at the grid point (the picture is 40 x 22.5) of the structures screen. */
    static Activity openStructure(float gridX, float gridY) {
        // Each call starts with a fresh sign-in; to tap several structures, use tapStructure on
        // one structures screen.
        return tapStructure(openStructures(openMyTeam()), gridX, gridY);
    }

    static Activity tapStructure(Activity structures, float gridX, float gridY) {
        View view = find(structures.getWindow().getDecorView(), StructureView.class);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // Grid to pixels: on a 400 x 225 view, the point (18, 10) lies at x = 180, y = 100.
        float x = gridX / 40f * view.getWidth(), y = gridY / 22.5f * view.getHeight();
        // The events go straight to onTouchEvent, past dispatch and any parent; down and up share
        // one time stamp.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return follow(structures);
    }

    /** Opens the staff list of ivan's team and taps the member at the position. */
    static Activity openStaff(int position) {
        Activity team = openMyTeam();
        menu(team, R.string.staff);
        Activity staff = follow(team);
        // The list appears only after the staff load, hence the wait before clicking a row.
        waitUntil(() -> find(staff.getWindow().getDecorView(), ListView.class) != null);
        ListView list = find(staff.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, position, position);
        return follow(staff);
    }

    static Activity openSchool() {
        Activity school = openStructure(27, 14);
        school.findViewById(R.id.btn_management).performClick();
        return follow(school);
    }

    static Activity openSponsorSigning(Activity team) {
        menu(team, R.string.sponsors);
        // The sponsors menu opens the history, whose button1 opens the signing screen.
        Activity history = follow(team);
        history.findViewById(R.id.button1).performClick();
        return follow(history);
    }

    @Test
    public void trainingPlanIsShownAndSaved() {
        Activity team = openMyTeam();
        menu(team, R.string.trainings);
        Activity training = follow(team);
        String[] groups = training.getResources().getStringArray(R.array.trainings);
        // Rows show the groups in order 2, 1, 0, 3. With row 1 later set to item 4, the saved
        // request carries each group's array index plus one: 5, 2, 1, 4.
        assertEquals(List.of(groups[2], groups[1], groups[0], groups[3]), List.of(text(training, R.id.textView1),
                text(training, R.id.textView2), text(training, R.id.textView3), text(training, R.id.textView4)));
        training.findViewById(R.id.tableRow1).performClick();
        pick(training, 4);
        assertEquals(groups[4], text(training, R.id.textView1));
        // the individual skill of the first player
        ListView players = training.findViewById(R.id.listView1);
        // Position 1 holds the player whose individual skill is set; its id names the skill_
        // parameter expected below.
        Player player = (Player) players.getAdapter().getItem(1);
        // A fresh row from getView is enough to reach the button's click, which starts the
        // individual screen followed next.
        players.getAdapter().getView(1, null, players).findViewById(R.id.button1).performClick();
        Activity individual = follow(training);
        individual.findViewById(R.id.tableRow2).performClick();
        pick(individual, 2);
        individual.findViewById(R.id.button1).performClick();
        // The two activities were built separately, so the result is handed over by hand; item 2
        // picked there arrives as skill 3 in the request.
        shadowOf(training).receiveResult(new Intent(training, TrainingIndividual.class),
                Activity.RESULT_OK, shadowOf(individual).getResultIntent());
        viewWithText(training.getWindow().getDecorView(), training.getString(R.string.save)).performClick();
        waitUntil(() -> screen(training).contains("Тренировки сохранены."));
        assertTrue(requested("/load/team/training/save.php", "training_gr1=5", "training_gr2=2", "training_gr3=1", "training_gr4=4",
                "skill_" + player.getId() + "=3"));
    }

    @Test
    public void staffOfTheTeamIsListedAndShown() {
        Activity info = openStaff(0);
        assertTrue(screen(info).containsAll(List.of("Петр Тренеров", "Тактика:", "5")));
        assertTrue(requested("/api/staff_list.php", "id=10"));
    }

    @Test
    public void staffMarketListsStaffOfAPost() {
        Activity team = openMyTeam();
        menu(team, R.string.staff);
        Activity staff = follow(team);
        staff.findViewById(R.id.button1).performClick();
        Activity market = follow(staff);
        waitUntil(() -> screen(market).containsAll(List.of("Андрей Скаутов", "Максим Физиков")));
        assertTrue(requested("/api/staff_market.php", "start=0"));
    }

    @Test
    public void staffIsHiredFromTheMarket() {
        Activity team = openMyTeam();
        menu(team, R.string.staff);
        Activity staff = follow(team);
        staff.findViewById(R.id.button1).performClick();
        Activity market = follow(staff);
        waitUntil(() -> viewWithText(market.getWindow().getDecorView(), "Андрей Скаутов") != null);
        View row = viewWithText(market.getWindow().getDecorView(), "Андрей Скаутов");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity info = follow(market);
        ((EditText) info.findViewById(R.id.editText1)).setText("700");
        ((EditText) info.findViewById(R.id.editText2)).setText("12");
        info.findViewById(R.id.button1).performClick();
        waitUntil(() -> screen(info).contains("Заявка отправлена."));
        // The entered amounts come back as money2=700 and srok2=12, together with id 303.
        assertTrue(requested("/load/personal/write_application.php", "id=303", "srok2=12", "money2=700"));
    }

    @Test
    public void injuredPlayerIsSentToTheDoctor() {
        Activity doctor = openStaff(1);
        doctor.findViewById(R.id.button1).performClick();
        Activity select = follow(doctor);
        ListView list = find(select.getWindow().getDecorView(), ListView.class);
        // Exactly one player is offered for treatment.
        assertEquals(1, list.getAdapter().getCount());
        // 114 is both the player picked here and the id that the treatment request must carry.
        LineupJobsTest.tapSelect((PlayerSelectActivity) select, 114);
        shadowOf(doctor).receiveResult(new Intent(doctor, PlayerSelectActivity.class),
                Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitUntil(() -> screen(doctor).contains("Игрок отправлен на лечение."));
        assertTrue(requested("/load/team/send_from_medical_center.php", "medic=114"));
    }

    @Test
    public void scoutIsSet() {
        Activity scout = openStaff(2);
        RangeSeekBar<?> ages = find(scout.getWindow().getDecorView(), RangeSeekBar.class);
        scout.findViewById(R.id.tableRow2).performClick();
        pick(scout, 2);
        scout.findViewById(R.id.tableRow3).performClick();
        pick(scout, 1);
        scout.findViewById(R.id.tableRow4).performClick();
        pick(scout, 3);
        scout.findViewById(R.id.button1).performClick();
        waitUntil(() -> screen(scout).contains("Настройки скаута сохранены."));
        String[] positions = scout.getResources().getStringArray(R.array.scout_positions);
        assertTrue(requested("/load/team/scout/send_scout.php", "age1=16", "age2=35", "region=3",
                "ampl=" + positions[1], "ru1=3"));
    }

    @Test
    public void structuresAreShown() {
        Activity stadium = openStructure(18, 10);
        assertTrue(requested("/api/structure.php", "id=10"));
        assertTrue(screen(stadium).containsAll(List.of("Stadium Test FC", "Wear 30 / 100", "Spectators 10000 / 99000")));
    }

    @Test
    public void structureIsUpgraded() {
        Activity stadium = openStructure(18, 10);
        stadium.findViewById(R.id.btn_works).performClick();
        Activity works = follow(stadium);
        works.findViewById(R.id.textView2).performClick();
        assertTrue(screen(works).containsAll(List.of("5", "1,250")));
        works.findViewById(R.id.button1).performClick();
        waitUntil(() -> screen(works).contains("Строительство начато."));
        assertTrue(requested("/load/team/structure/build.php", "str=1"));
        assertTrue(requested("/load/team/structure/save_build.php", "str=1"));
    }

    @Test
    public void structureIsRepaired() {
        Activity stadium = openStructure(18, 10);
        stadium.findViewById(R.id.btn_works).performClick();
        Activity works = follow(stadium);
        works.findViewById(R.id.textView1).performClick();
        ((SeekBar) works.findViewById(R.id.seekBar1)).setProgress(999);
        works.findViewById(R.id.button1).performClick();
        waitUntil(() -> screen(works).contains("Стадион отремонтировано на 10%"));
        assertTrue(requested("/load/team/structure/save_repair.php", "percent=10", "str=1"));
    }

    @Test
    public void shopSellsTheAmountSet() {
        Activity shopInfo = openStructure(18, 20);
        shopInfo.findViewById(R.id.btn_management).performClick();
        Activity shop = follow(shopInfo);
        assertTrue(screen(shop).containsAll(List.of("25", "1250")));
        ((SeekBar) shop.findViewById(R.id.seekBar1)).setProgress(4);
        shop.findViewById(R.id.button1).performClick();
        waitUntil(() -> requested("/load/team/add_cart.php", "tovar=5", "cost=1375"));
    }

    @Test
    public void youthSchoolShowsPlayersAndRequests() {
        Activity school = openSchool();
        ExpandableListView list = school.findViewById(R.id.expandableListView);
        // Group 0 holds 2 children in the first list and 1 after textView2 switches lists.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(texts(list.getExpandableListAdapter().getChildView(0, 0, false, null, list)).toString().contains("40"));
        school.findViewById(R.id.textView2).performClick();
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(requested("/api/school_list.php"));
        assertTrue(requested("/api/school_selection.php"));
    }

    @Test
    public void youthPlayerIsPromoted() {
        Activity school = openSchool();
        ExpandableListView list = school.findViewById(R.id.expandableListView);
        // The promotion request is sent only after the prompt is confirmed.
        list.performItemClick(null, 1, 0);
        confirm(school, school.getString(R.string.school_select_player));
        waitUntil(() -> requested("/load/team/new_school/add_player.php", "player=501"));
        // then both lists load again
        waitUntil(() -> GameServer.requests().stream().skip(mark).filter(l -> l.contains("\t/api/school_selection.php\t")).count() == 2);
    }

    @Test
    public void youthSelectionRequestIsMadeAndCancelled() {
        Activity school = openSchool();
        school.findViewById(R.id.textView2).performClick();
        ExpandableListView list = school.findViewById(R.id.expandableListView);
        list.performItemClick(null, 1, 0);
        Activity selection = follow(school);
        assertTrue(screen(selection).containsAll(List.of("1.0", "16", "35")));
        ((RadioButton) selection.findViewById(R.id.radioButton8)).setChecked(true);
        selection.findViewById(R.id.button1).performClick();
        // the request is made, then the screen returns the reloaded lists to the school
        waitUntil(selection::isFinishing);
        // The checked radioButton8 is sent as Position.FW's ordinal.
        assertTrue(requested("/load/team/new_school/add.php", "id=601", "position=" + Position.FW.ordinal()));
        shadowOf(school).receiveResult(new Intent(school, YouthPlayerSelectionActivity.class),
                shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        // The same row click now opens the request made above, which button2 cancels after
        // confirmation.
        list.performItemClick(null, 1, 0);
        Activity again = follow(school);
        again.findViewById(R.id.button2).performClick();
        confirm(again, again.getString(R.string.school_cancel_promt));
        waitUntil(() -> requested("/load/team/new_school/remove_request.php", "player=601"));
    }

    @Test
    public void sponsorHistoryIsShown() {
        Activity team = openMyTeam();
        menu(team, R.string.sponsors);
        Activity history = follow(team);
        ListView list = history.findViewById(R.id.listView1);
        // Rows 0 and 1 are built straight from the adapter and their texts joined, so both
        // sponsors are looked for in one string.
        String rows = texts(list.getAdapter().getView(0, null, list)) + "" + texts(list.getAdapter().getView(1, null, list));
        assertTrue(rows, rows.contains("ООО \"Спонсор\"") && rows.contains("Банк \"Пример\""));
    }

    @Test
    public void sponsorOffersAreShownAndSigned() {
        Activity signing = openSponsorSigning(openMyTeam());
        assertTrue(screen(signing).containsAll(List.of(signing.getString(R.string.sponsor_section_1division_with_intercup),
                signing.getString(R.string.sponsor_section_1division_no_intercup))));
        // code -2 of the third section: no offers, so no group for it
        assertFalse(screen(signing).contains(signing.getString(R.string.sponsor_section_other_divisions)));
        ExpandableListView list = find(signing.getWindow().getDecorView(), ExpandableListView.class);
        // Child 1 of group 0 is built from the adapter and clicked; the confirmation must name
        // that sponsor.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).performClick();
        confirm(signing, String.format(signing.getString(R.string.sponsor_sign_are_you_sure), "Банк \"Пример\""));
        waitUntil(() -> screen(signing).contains("Контракт со спонсором подписан."));
        assertTrue(requested("/load/sponsor/write.php", "id=8"));
    }

    @Test
    public void structureWorksRefusalsAreShown() {
        Activity structures = openStructures(openMyTeam());
        // Three structures on one structures screen each refuse works with their own message, and
        // the final check shows none of them saved a build.
        Activity base = tapStructure(structures, 27.5f, 3.5f);
        base.findViewById(R.id.btn_works).performClick();
        waitUntil(() -> screen(base).contains("Ваш уровень Спортивной Базы не позволяет строить строения."));
        Activity center = tapStructure(structures, 10, 15.5f);
        center.findViewById(R.id.btn_works).performClick();
        waitUntil(() -> screen(center).contains("Этот объект уже строится в клубе!!! Окончание через 3 дня."));
        Activity fields = tapStructure(structures, 9.5f, 6);
        fields.findViewById(R.id.btn_works).performClick();
        waitUntil(() -> screen(fields).contains(fields.getString(R.string.dialog_structure_unavailable_exception)));
        assertFalse(requested("/load/team/structure/save_build.php"));
    }

    @Test
    public void closedShopShowsItsNotice() throws IOException {
        Activity structures = openStructures(openTeamOf(accountOfTeam(20), "pw"));
        Activity shopInfo = tapStructure(structures, 18, 20);
        shopInfo.findViewById(R.id.btn_management).performClick();
        waitUntil(() -> screen(shopInfo).contains("Приобретение товара в данный момент невозможно."));
        // The notice stays on the shop info screen, and no activity is started.
        assertNull(shadowOf(shopInfo).peekNextStartedActivity());
    }

    @Test
    public void sponsorCodesRefuseTheSigning() throws IOException {
        // 0 closed, 1 done, -1 wrong section: the dialog has no text of its own for it
        int[] teams = {20, 11, 21};
        // teams[i] must produce texts[i]; each round signs a new account in from the launcher.
        int[] texts = {R.string.sponsor_signing_closed_explained, R.string.sponsor_signing_done, R.string.dialog_unexpected_error};
        for (int i = 0; i < teams.length; i++) {
            Activity team = openTeamOf(accountOfTeam(teams[i]), "pw");
            menu(team, R.string.sponsors);
            Activity history = follow(team);
            history.findViewById(R.id.button1).performClick();
            String text = history.getString(texts[i]);
            waitUntil(() -> screen(history).contains(text));
            assertNull(shadowOf(history).peekNextStartedActivity());
        }
    }
}
