/*
 * Models one news item from one of three feeds, picked by the mode constants. The static loadNews
 * POSTs a paging offset to the feed's path, sanitizes the returned HTML with a Jsoup whitelist,
 * and builds one News from each table. It stores each item's header link as its target.
 * loadFullContent later GETs that target, so it must run after loadNews has supplied it. It fills
 * the long text from a container chosen by the same mode, which means mode drives both the list
 * layout and the detail layout.
 */
package ru.cydatra.android.model.news;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.network.UrlList;

public class News implements Serializable {
    /**
     * Only these three values are handled. Any other mode makes loadNews throw and makes
     * loadFullContent store a placeholder text.
     */
    public static final int NEWS_NEWSPAPERS = 3;
    public static final int NEWS_FEDERATIONS = 2;
    public static final int NEWS_PROJECT = 0;

    /**
     * Serializing a News also writes its non-transient ManagerTitle, so that type has to be
     * serializable as well.
     */
    private static final long serialVersionUID = 1L;
    /**
     * mTarget holds the href from the list's first row and serves as the request path for
     * loadFullContent.
     */
    private String mHeader, mShortText, mTarget, mLargeText, mDate;
    private ManagerTitle mAuthor;
    private int mMode;

    /**
     * Assigns every field through its setter with no checks. The large text stays null until
     * loadFullContent runs.
     */
    public News(final String header, final String shortText, final String target, final ManagerTitle author, final String date, final int mode) {
        setHeader(header);
        setShortText(shortText);
        setTarget(target);
        setAuthor(author);
        setDate(date);
        setMode(mode);
    }

    /**
     * Any missing container makes get(0) throw IndexOutOfBoundsException, because Jsoup's Elements
     * is a list. Network failures surface as IOException.
     */
    public void loadFullContent(final SessionData sessionData) throws IOException {
        final org.jsoup.nodes.Document document = Jsoup.parse(Jsoup.clean(CydatraClient2.executeRequest(sessionData, getTarget(), HttpMethod.Get),
                Whitelist.simpleText().addTags("div", "br", "p").addAttributes("div", "class")));
        // The whitelist keeps only the class attribute on div, which is why this lookup and the
        // ones below can match by class.
        final Element mainContent = document.getElementsByAttributeValue("class", "main_content").get(0);
        final Element element;

        switch (this.getMode()) {
            case NEWS_FEDERATIONS:
            case NEWS_PROJECT: {
                element = mainContent.getElementsByAttributeValue("class", "clearfix").get(0);
                break;
            }
            case NEWS_NEWSPAPERS: {
                element = mainContent.getElementsByAttributeValue("class", "main_table_body_alt").get(0);
                break;
            }
            // At this point the page has already been fetched. Only the parsing is skipped, and a
            // fixed message is stored in its place.
            default:
                this.setLargeText("This is not implemented yet!");
                return;
        }
        // Mark line breaks with literal "\n" so they survive text(), then turn them into real newlines
        element.select("br").append("\\n");
        // Prepending two markers starts each paragraph after a blank line, whereas a br
        // contributes a single break.
        element.select("p").prepend("\\n\\n");

        // The regex "\\\\n" matches a backslash followed by n, the marker inserted above, and
        // replaces it with a newline.
        this.setLargeText(element.text().replaceAll("\\\\n", "\n"));
    }

    @Override
    public String toString() {
        return "News{" +
                "mHeader='" + mHeader + '\'' +
                ", mShortText='" + mShortText + '\'' +
                ", mTarget='" + mTarget + '\'' +
                ", mLargeText='" + mLargeText + '\'' +
                ", mAuthor=" + mAuthor +
                ", mDate='" + mDate + '\'' +
                ", mMode=" + mMode +
                '}';
    }


    /**
     * Returns an empty list when the response contains no table. The start value is sent as the
     * form field "start".
     */
    public static ArrayList<News> loadNews(final SessionData sessionData, final int start, final int mode) throws IOException {
        String target = null;
        switch (mode) {
            case NEWS_FEDERATIONS: {
                target = UrlList.NEWS_FEDERATIONS;
                break;
            }
            case NEWS_PROJECT: {
                target = UrlList.NEWS_PROJECT;
                break;
            }
            case NEWS_NEWSPAPERS: {
                target = UrlList.NEWS_NEWSPAPERS;
                break;
            }
            default:
                // Thrown before any request is made, with no message.
                throw new IllegalArgumentException();
        }
        final ArrayList<News> result = new ArrayList<>();
        // This whitelist keeps table rows, spans and link hrefs so the row-by-row parsing below
        // can work. All other markup is reduced to text.
        final org.jsoup.nodes.Document document = Jsoup.parse(Jsoup.clean(CydatraClient2.executeRequest(sessionData, target, HttpMethod.Post, new KeyValuePair("start", String.valueOf(start))),
                Whitelist.simpleText().addTags("br", "a", "span", "table", "tr", "td").addAttributes("a", "href")));


        final Elements newsHeads = document.getElementsByTag("table");

        // Each table becomes one item. Row 0 supplies the header and link, and row 1 supplies the
        // short text. The date and author come from row 2 for federation and project news.
        for (final Element table : newsHeads) {
            final Elements rows = table.getElementsByTag("tr");
            final String header = rows.get(0).text();
            final String href = rows.get(0).getElementsByTag("a").get(0).attr("href");
            final Element dateAuthor;
            switch (mode) {
                case NEWS_FEDERATIONS:
                case NEWS_PROJECT: {
                    dateAuthor = rows.get(2);
                    break;
                }
                // The default branch can only be reached with NEWS_NEWSPAPERS, since other modes
                // already threw above. For that mode, the first span and the first link found
                // anywhere in the table are used.
                case NEWS_NEWSPAPERS:
                default: {
                    dateAuthor = table;
                }
            }
            final String date = dateAuthor.getElementsByTag("span").get(0).text();
            final String name = dateAuthor.getElementsByTag("a").get(0).text();
            // The manager id comes from ModelUtils.getManagerIdFromHref applied to the same first
            // link whose text gives the name.
            final ManagerTitle author = new ManagerTitle(ModelUtils.getManagerIdFromHref(dateAuthor.getElementsByTag("a").get(0).attr("href")), name);
            final String shortText = rows.get(1).text();
            result.add(new News(header, shortText, href, author,
                    date, mode));
        }
        return result;
    }

    /**
     * Returns null for null text. Entries are removed one after another, so order matters: "abb"
     * with ("ab", "b") becomes "b" after the first entry and "" after the second.
     */
    private static String removeStringFromString(String text, final String... excludeList) {
        if (text == null) return null;
        for (final String s : excludeList) {
            if (s != null && !ModelUtils.isEmpty(s)) {
                text = text.replace(s, "");
            }
        }
        return text;
    }


    public ManagerTitle getAuthor() {
        return mAuthor;
    }

    public String getDate() {
        return mDate;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getLargeText() {
        return mLargeText;
    }

    public int getMode() {
        return mMode;
    }

    public String getShortText() {
        return mShortText;
    }

    /**
     * The value read by loadFullContent as its GET path.
     */
    public String getTarget() {
        return mTarget;
    }

    public void setAuthor(final ManagerTitle author) {
        mAuthor = author;
    }

    public void setDate(final String date) {
        mDate = date;
    }

    public void setHeader(final String header) {
        mHeader = header;
    }

    /**
     * Only loadFullContent sets this, either with parsed text or with the placeholder for an
     * unknown mode.
     */
    public void setLargeText(final String largeText) {
        mLargeText = largeText;
    }

    public void setMode(final int mode) {
        mMode = mode;
    }

    public void setShortText(final String shortText) {
        mShortText = shortText;
    }

    public void setTarget(final String target) {
        mTarget = target;
    }


}
