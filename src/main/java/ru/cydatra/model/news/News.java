/*
 * Represents one news item and scrapes its data from HTML pages fetched through the session with
 * Jsoup. loadNews posts a start offset to one of three list endpoints picked by mode, sanitizes
 * the reply and builds one News per table with header, link target, teaser text, date and author.
 * loadFullContent later fetches that item's target and fills the large text from a container
 * chosen by the same mode. The large text stays null until loadFullContent runs.
 */
package ru.cydatra.model.news;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class News implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NEWS_PROJECT = 0;
    public static final int NEWS_FEDERATIONS = 2;
    public static final int NEWS_NEWSPAPERS = 3;

    private String mHeader;
    private String mShortText;
    private String mLargeText;
    private String mTarget;
    private ManagerTitle mAuthor;
    private String mDate;
    private int mMode;

    public News(String header, String text, String target, ManagerTitle author, String date, int mode) {
        setHeader(header);
        setShortText(text);
        setTarget(target);
        setAuthor(author);
        setDate(date);
        setMode(mode);
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
    }

    public String getShortText() {
        return mShortText;
    }

    public void setShortText(String text) {
        this.mShortText = text;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        this.mTarget = target;
    }

    public String getLargeText() {
        return mLargeText;
    }

    public void setLargeText(String largeText) {
        this.mLargeText = largeText;
    }

    public ManagerTitle getAuthor() {
        return mAuthor;
    }

    public void setAuthor(ManagerTitle author) {
        this.mAuthor = author;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void loadFullContent(SessionData sessionData) throws IOException {
        String html = CydatraClient2.executeRequest(sessionData, this.getTarget(), HttpMethod.Get);

        // The whitelist keeps div with its class attribute so the class lookups below still find
        // their containers; Elements.get(0) throws IndexOutOfBoundsException when no element
        // matches.
        String cleaned_s = Jsoup.clean(html, Whitelist.simpleText().addTags("div", "br", "p").addAttributes("div", "class"));
        Element main_content = Jsoup.parse(cleaned_s).getElementsByAttributeValue("class", "main_content").get(0);
        Element content;

        // Any mode other than the three constants gets placeholder text after the request has
        // already been made.
        if (this.getMode() == NEWS_FEDERATIONS || this.getMode() == NEWS_PROJECT) {
            content = main_content.getElementsByAttributeValue("class", "clearfix").get(0);
        } else if (this.getMode() == NEWS_NEWSPAPERS) {
            content = main_content.getElementsByAttributeValue("class", "main_table_body_alt").get(0);
        } else {
            this.setLargeText("This is not implemented yet!");
            return;
        }

        // Mark line and paragraph breaks so they survive text(), then turn the markers into newlines
        content.select("br").append("\\n");
        content.select("p").prepend("\\n\\n");

        // The regex "\\\\n" matches the two literal characters backslash and n, so each inserted
        // marker becomes a real newline; a real newline inserted earlier would have been collapsed
        // to a space by text().
        String text = content.text().replaceAll("\\\\n", "\n");

        this.setLargeText(text);
    }

    /**
     * The start offset is sent as the "start" form field; an unknown mode throws
     * IllegalArgumentException before any request is made.
     */
    public static ArrayList<News> loadNews(SessionData sessionData, int start, int mode) throws IOException {
        String query;
        if (mode == News.NEWS_PROJECT)
            query = "/load/legion/news/news_view.php";
        else if (mode == News.NEWS_FEDERATIONS)
            query = "/load/federation/news/all_news_view.php";
        else if (mode == News.NEWS_NEWSPAPERS)
            query = "/load/legion/articles/articles_view.php";
        else
            throw new IllegalArgumentException();

        ArrayList<News> news = new ArrayList<>();

        String html = CydatraClient2.executeRequest(sessionData, query, HttpMethod.Post, new KeyValuePair("start", String.valueOf(start)));
        // Only href on links survives cleaning, so item parsing relies on tag positions rather
        // than classes, and author ids come from the kept links.
        String cleaned_s = Jsoup.clean(html, Whitelist.simpleText().addTags("br", "a", "span", "table", "tr", "td").addAttributes("a", "href"));

        Document root = Jsoup.parse(cleaned_s);
        Elements list = root.getElementsByTag("table");
        // Each table is one item: row 0 holds the header and its link, row 1 the teaser text, and
        // the footer holds the date span and author link.
        for (Element table : list) {
            Elements tr = table.getElementsByTag("tr");
            String header = tr.get(0).text();
            String target = tr.get(0).getElementsByTag("a").get(0).attr("href");

            String date;
            Element footer;
            if (mode == NEWS_PROJECT || mode == NEWS_FEDERATIONS) {
                footer = tr.get(2);
            } else {
                // For newspapers the date span and author link are taken as the first matches
                // anywhere in the table.
                footer = table;
            }
            date = footer.getElementsByTag("span").get(0).text();
            String authorName = footer.getElementsByTag("a").get(0).text();
            int authorId = ModelUtils.getManagerIdFromHref(footer.getElementsByTag("a").get(0).attr("href"));
            ManagerTitle author = new ManagerTitle(authorId, authorName);
            String text = tr.get(1).text();
            News item = new News(header, text, target, author, date, mode);
            news.add(item);
        }

        return news;
    }

    /**
     * Returns null for null input and skips null or empty patterns; otherwise removes every
     * occurrence of each pattern in order, so ("a-b-c", "-") gives "abc".
     */
    private static String removeStringFromString(String in, String... strings) {
        String result;

        if (in == null) {
            result = null;
        } else {
            result = in;
            for (String str : strings)
                if (str!=null && !ModelUtils.isEmpty(str))
                    result = result.replace(str, "");
        }

        return result;
    }
}
