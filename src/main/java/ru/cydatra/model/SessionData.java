/*
 * Holds everything the client knows about one game session: the shared HTTP client with its
 * cookies, server state, game year, news, ads, federations, press conferences, and, when signed
 * in, the manager, team and generation data. The two startup methods build a session by running
 * the model loaders in a fixed order, each of which receives this session and so the same HTTP
 * client. A session can be written to a file and read back. Cookies travel alongside the
 * serialized object, because the client itself is transient and is rebuilt on load.
 */
package ru.cydatra.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import ru.cydatra.model.auth.Auth;
import ru.cydatra.model.auth.AuthenticationException;
import ru.cydatra.model.federation.Federation;
import ru.cydatra.model.generation.Generation;
import ru.cydatra.model.manager.Manager;
import ru.cydatra.model.news.News;
import ru.cydatra.model.player.PlayerAd;
import ru.cydatra.model.pressconference.PressConference;
import ru.cydatra.model.team.NoTeamException;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.tournament.GameYear;

/**
 * The fields that are not transient are written by cache, so any object they reach must be
 * serializable for caching to succeed.
 */
public class SessionData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Receives one callback per loading step so a caller can show progress. It is called on the
     * thread that runs startup.
     */
    public interface ProjectPublisher {
        void publishProgress(States state);
    }

    /**
     * The declaration order here is not the order in which startup publishes the states; for
     * example, LoadingAds is published right after LoadingNews.
     */
    public enum States {
        LoadingServerState,
        LoadingNews,
        LoadingFederations,
        LoadingPressConferences,
        Auth,
        LoadingTeam,
        LoadingFreeTeams,
        LoadingGenerator,
        LoadingManager,
        LoadingAds
    }

    private GameYear gameYear;

    public GameYear getGameYear() {
        return gameYear;
    }

    private ArrayList<PlayerAd> playerAds;
    private ArrayList<News> projectNews;
    private ArrayList<Team> freeTeams;

    private ArrayList<PressConference> conferences;

    public ArrayList<PlayerAd> getPlayerAds() {
        return playerAds;
    }

    public ArrayList<News> getProjectNews() {
        return projectNews;
    }

    public ArrayList<Team> getFreeTeams() {
        return freeTeams;
    }

    public ArrayList<PressConference> getConferences() {
        return conferences;
    }

    public ArrayList<Federation> getFederations() {
        return federations;
    }

    private ArrayList<Federation> federations;

    /**
     * Transient, so it is null after loadFromCache until it is set again.
     */
    private transient Generation generation;

    public Generation getGeneration() {
        return generation;
    }

    /**
     * A null manager is what isSignedIn reads as signed out.
     */
    private Manager manager;

    public Manager getManager() {
        return manager;
    }

    /**
     * A null team is what isNoTeam reads as having no team, for example after a NoTeamException
     * during the signed-in startup.
     */
    private Team team;

    public Team getTeam() {
        return team;
    }

    /**
     * Transient because the client and its connection manager cannot be serialized. Cookies are
     * carried separately by cache and loadFromCache.
     */
    private transient DefaultHttpClient httpClient;

    public DefaultHttpClient getHttpClient() {
        return httpClient;
    }

    public boolean isSignedIn() {
        return manager != null;
    }

    public boolean isNoTeam() {
        return team == null;
    }

    /**
     * Transient, so a session loaded from cache has no server state until one is set.
     */
    private transient ServerState serverState;

    public ServerState getServerState() {
        return serverState;
    }

    private boolean unreadMessage;

    public boolean hasUnreadMessage() {
        return unreadMessage;
    }

    /**
     * Uses a thread-safe connection manager so one client can serve requests from several threads.
     * Both the connect timeout and the socket read timeout are 10000 ms. Each call installs an
     * empty cookie store, so any cookies already held are dropped.
     */
    private void initHttpClient() {
        BasicHttpParams params = new BasicHttpParams();

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(
                new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        httpClient = new DefaultHttpClient(cm, params);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10000);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
        httpClient.setCookieStore(new BasicCookieStore());
    }

    public SessionData() {
        // Deserialization does not run this constructor, which is why loadFromCache calls
        // initHttpClient itself.
        initHttpClient();
    }

    /**
     * The cacheDir argument is not read. After this runs, isSignedIn returns false and isNoTeam
     * returns true, and getHttpClient returns null until a new session is made.
     */
    public void cleanup(String cacheDir) {
        manager = null;
        projectNews = null;
        federations = null;
        conferences = null;
        playerAds = null;
        freeTeams = null;
        generation = null;
        team = null;
        gameYear = null;
        httpClient = null;
        System.gc();
    }

    public void cache(File f) {
        try {
            // The old file is deleted first, so a failed write below leaves the file partial or
            // missing rather than holding the previous session.
            f.delete();
            FileOutputStream fout = new FileOutputStream(f);
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(this);
            // Cookies follow the serialized object as one space-separated line per cookie
            StringBuilder builder = new StringBuilder();
            for (Cookie c : httpClient.getCookieStore().getCookies()) {
                // Only cookies that have not expired and whose domain contains the filter string
                // are kept. A cookie named sid with value x, no expiry, no comment and path / is
                // written as "sid x null null <domain> / 0".
                if (!c.isExpired(new Date()) && c.getDomain().contains("football-game.example")) {
                    builder.append(c.getName()).append(" ")
                            .append(c.getValue()).append(" ")
                            .append(c.getExpiryDate() == null ? "null" : c.getExpiryDate()
                                    .getTime())
                            .append(" ").append(c.getComment()).append(" ")
                            .append(c.getDomain()).append(" ")
                            .append(c.getPath()).append(" ")
                            .append(c.getVersion()).append("").append("\n");
                }
            }
            // Drops the final newline so that every line loadFromCache splits off is a full
            // seven-field record.
            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);
            // This string is always written, even when it is empty, because loadFromCache reads
            // exactly two objects in this order.
            oos.writeObject(builder.toString());
            oos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static SessionData loadFromCache(File f) {
        try {
            FileInputStream fin = new FileInputStream(f);
            ObjectInputStream ois = new ObjectInputStream(fin);
            // The session object is read first and the cookie string second, matching the order
            // that cache writes them.
            SessionData sessionData = (SessionData) ois.readObject();
            // This must happen before cookies are added, because httpClient is null after
            // deserialization and initHttpClient replaces the cookie store.
            sessionData.initHttpClient();
            String cookiesString = (String) ois.readObject();
            // An empty string means no cookies were saved, so none are restored.
            if (!ModelUtils.isEmpty(cookiesString)) {
                String[] lines = cookiesString.split("\n");
                for (String s : lines) {
                    String[] values = s.split(" ");
                    BasicClientCookie cookie = new BasicClientCookie(values[0], values[1]);
                    // The fields are indexed in the order cache writes them. The text "null"
                    // stands for a missing expiry or comment, because StringBuilder appends a null
                    // reference as "null".
                    cookie.setExpiryDate(values[2].equals("null") ? null : new Date(Long.valueOf(values[2])));
                    cookie.setComment(values[3].equals("null") ? null : values[3]);
                    cookie.setDomain(values[4]);
                    cookie.setPath(values[5]);
                    cookie.setVersion(Integer.parseInt(values[6]));
                    sessionData.httpClient.getCookieStore().addCookie(cookie);
                }
            }
            ois.close();
            return sessionData;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a missing file or a class mismatch, yields null instead of
            // throwing, so callers must check for null.
            return null;
        }
    }

    public void setGameYear(GameYear gameYear) {
        this.gameYear = gameYear;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public void setProjectNews(ArrayList<News> projectNews) {
        this.projectNews = projectNews;
    }

    public void setFederations(ArrayList<Federation> federations) {
        this.federations = federations;
    }

    public void setConferences(ArrayList<PressConference> conferences) {
        this.conferences = conferences;
    }

    public void setPlayerAds(ArrayList<PlayerAd> playerAds) {
        this.playerAds = playerAds;
    }

    public void setFreeTeams(ArrayList<Team> freeTeams) {
        this.freeTeams = freeTeams;
    }

    public void setGeneration(Generation generation) {
        this.generation = generation;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setUnreadMessage(boolean unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public void setServerState(ServerState state) {
        this.serverState = state;
    }

    /**
     * Builds an anonymous session. Manager and team stay null, generation is not loaded, and
     * freeTeams is an empty list. IOException from any loader stops the startup and propagates to
     * the caller.
     */
    public static SessionData startup(ProjectPublisher callbacks) throws IOException {
        SessionData mSessionData = new SessionData();
        callbacks.publishProgress(States.LoadingServerState);
        // Server state is loaded before anything else. The game year is then requested for the
        // device's current calendar year.
        mSessionData.setServerState(ServerState.loadServerState(mSessionData));
        mSessionData.setGameYear(GameYear.load(mSessionData, Calendar.getInstance().get(Calendar.YEAR)));
        callbacks.publishProgress(States.LoadingNews);
        mSessionData.setProjectNews(News.loadNews(mSessionData, 0, 0));
        callbacks.publishProgress(States.LoadingAds);
        mSessionData.setPlayerAds(PlayerAd.loadAds(mSessionData, 1));
        callbacks.publishProgress(States.LoadingFederations);
        mSessionData.setFederations(Federation.loadFederations(mSessionData));
        callbacks.publishProgress(States.LoadingPressConferences);
        mSessionData.setConferences(PressConference.loadPressConferences(mSessionData, 0));
        callbacks.publishProgress(States.LoadingFreeTeams);
        mSessionData.setFreeTeams(new ArrayList<Team>());
        return mSessionData;
    }

    /**
     * Signs in before any loading, and each later loader gets this same session and client. An
     * AuthenticationException from signIn ends the startup before any data is loaded.
     */
    public static SessionData startup(String login, Cache<Team> teamCache, Cache<Manager> managerCache, String password,
                                      ProjectPublisher callbacks)
            throws IOException, AuthenticationException {
        SessionData mSessionData = new SessionData();
        callbacks.publishProgress(States.Auth);
        Auth.signIn(mSessionData, login, password);
        callbacks.publishProgress(States.LoadingServerState);
        mSessionData.setServerState(ServerState.loadServerState(mSessionData));
        mSessionData.setGameYear(GameYear.load(mSessionData, Calendar.getInstance().get(Calendar.YEAR)));
        callbacks.publishProgress(States.LoadingNews);
        mSessionData.setProjectNews(News.loadNews(mSessionData, 0, 0));
        callbacks.publishProgress(States.LoadingAds);
        mSessionData.setPlayerAds(PlayerAd.loadAds(mSessionData, 1));
        callbacks.publishProgress(States.LoadingFederations);
        mSessionData.setFederations(Federation.loadFederations(mSessionData));
        callbacks.publishProgress(States.LoadingPressConferences);
        mSessionData.setConferences(PressConference.loadPressConferences(mSessionData, 0));
        callbacks.publishProgress(States.LoadingManager);
        mSessionData.setManager(Manager.loadManager(mSessionData, managerCache));
        callbacks.publishProgress(States.LoadingTeam);
        // A NoTeamException is not an error here. It leaves team null and sets freeTeams to an
        // empty list. When a team does load, freeTeams stays null.
        try {
            mSessionData.setTeam(Team.loadTeam(mSessionData, teamCache));
        } catch (NoTeamException e) {
            callbacks.publishProgress(States.LoadingFreeTeams);
            mSessionData.setFreeTeams(new ArrayList<Team>());
        }

        // Generation data is loaded only for a session that has a team, so getGeneration returns
        // null otherwise.
        if (mSessionData.getTeam() != null) {
            callbacks.publishProgress(States.LoadingGenerator);
            mSessionData.setGeneration(Generation.loadGeneration(mSessionData));
        }
        return mSessionData;
    }
}
