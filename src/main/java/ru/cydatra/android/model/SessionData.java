/*
 * SessionData holds one user's session: the loaded game lists, the signed-in manager and team, and
 * an HTTP client with its own cookie store, and it is passed to every loader call. Each startup
 * method builds a fresh instance, reports each stage to a ProjectPublisher, and fills the fields
 * through setters in a fixed order. The authenticated startup signs in first, so requests made
 * after it use the same client and cookie store. cache and loadFromCache write and read a file
 * that holds the serialized object followed by the cookies as text, and the transient client is
 * rebuilt on load.
 */
package ru.cydatra.android.model;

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
import java.util.List;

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
import org.apache.http.params.HttpParams;

import ru.cydatra.android.domain.model.ServerState;
import ru.cydatra.android.model.auth.Auth;
import ru.cydatra.android.model.auth.AuthenticationException;
import ru.cydatra.android.model.federation.Federation;
import ru.cydatra.android.model.generation.Generation;
import ru.cydatra.android.model.manager.Manager;
import ru.cydatra.android.model.news.News;
import ru.cydatra.android.model.player.PlayerAd;
import ru.cydatra.android.model.pressconference.PressConference;
import ru.cydatra.android.model.team.NoTeamException;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.model.tournament.GameYear;

/**
 * Every non-transient field's object graph must be serializable; otherwise writeObject in cache
 * throws, and that exception is only printed.
 */
public class SessionData implements Serializable {

	private List<News> projectNews;
	private List<Federation> federations;
	private List<PressConference> conferences;
	private Manager manager;
	private List<Team> freeTeams;
	private Team team;
	/**
	 * Generation is not written by cache, so a restored session has a null generation even when it
	 * has a team.
	 */
	private transient Generation generation;
	private GameYear gameYear;
	/**
	 * serverState is also skipped by serialization and none of the shown startup paths sets it, so
	 * it stays null until setServerState is called.
	 */
	private transient ServerState serverState;
	private boolean unreadMessage;
	
	/**
	 * The client is left out of serialization; deserialization does not run the constructor, so
	 * loadFromCache calls initHttpClient itself.
	 */
	private transient DefaultHttpClient httpClient;
	private List<PlayerAd> playerAds;

	private static final long serialVersionUID = 1L;

	/**
	 * Registers http on port 80 and https on port 443 behind a thread-safe connection manager, so
	 * several threads can share one client. It sets both connect and read timeouts to 10*1000 =
	 * 10000 ms and starts with an empty cookie store, which drops any earlier cookies.
	 */
	private void initHttpClient() {
		final HttpParams httpParams = new BasicHttpParams();
		final SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		final SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
		registry.register(new Scheme("https", sslSocketFactory, 443));
		final ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(httpParams, registry);
		httpClient = new DefaultHttpClient(connectionManager, httpParams);
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10*1000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10*1000);
		httpClient.setCookieStore(new BasicCookieStore());
	}

	public SessionData() {
		initHttpClient();
	}

	/**
	 * Clears the loaded data and the client, but serverState and unreadMessage keep their values.
	 * Afterwards isSignedIn is false, isNoTeam is true and getHttpClient returns null.
	 */
	public void cleanup(String reason) {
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

	/**
	 * The write order must match loadFromCache: first this object, then one String of cookies. Any
	 * exception is printed and swallowed, so the caller cannot tell that the write failed.
	 */
	public void cache(File file) {
		try {
			file.delete();
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(this);
			// Cookies are stored as one line each, fields separated by spaces
			StringBuilder cookies = new StringBuilder();
			// Only cookies that are unexpired now and whose domain contains the fixed substring
			// are kept.
			for (Cookie cookie : httpClient.getCookieStore().getCookies()) {
				if (!cookie.isExpired(new Date()) && cookie.getDomain().contains("f-legion.com")) {
					// This gives seven space-separated fields per line; a null expiry or a null
					// comment is written as the text "null". Example: name sid, value x1, no
					// expiry, no comment, domain d, path /, version 0 gives "sid x1 null null d /
					// 0".
					cookies
						.append(cookie.getName())          .append(" ")
						.append(cookie.getValue())         .append(" ")
						.append(cookie.getExpiryDate()==null ? "null" : cookie.getExpiryDate().getTime())   .append(" ")
						.append(cookie.getComment())       .append(" ")
						.append(cookie.getDomain())        .append(" ")
						.append(cookie.getPath())          .append(" ")
						.append(cookie.getVersion())       .append("")
						.append("\n");
				}
			}
			// Drops the final newline so the text ends on the last cookie. With no cookies an
			// empty string is written.
			if (cookies.length() > 0)
				cookies.deleteCharAt(cookies.length()-1);
			// The string is written even when empty, so the reader always finds a second object.
			objectOutputStream.writeObject(cookies.toString());
			objectOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null on any failure, such as a missing file, an incompatible class or a malformed
	 * cookie line, so callers must check the result.
	 */
	public static SessionData loadFromCache(File file) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
			SessionData sessionData = (SessionData) objectInputStream.readObject();
			// The client must exist before cookies are added to its store below.
			sessionData.initHttpClient();
			String cookies = (String) objectInputStream.readObject();
			// No cookies are added when ModelUtils.isEmpty reports the stored text as empty.
			if(!ModelUtils.isEmpty(cookies)) {
				String[] cooks = cookies.split("\n");
				for (String cooky : cooks) {
					String[] pieces = cooky.split(" ");
					// Each line needs all seven fields; a shorter line throws, which ends in the
					// catch and a null return.
					BasicClientCookie cookie = new BasicClientCookie(pieces[0], pieces[1]);
					// "null" maps back to no expiry; any other value is parsed as epoch
					// milliseconds.
					cookie.setExpiryDate(pieces[2].equals("null") ? null : new Date(Long.valueOf(pieces[2])));
					cookie.setComment(pieces[3].equals("null") ? null : pieces[3]);
					cookie.setDomain(pieces[4]);
					cookie.setPath(pieces[5]);
					cookie.setVersion(Integer.parseInt(pieces[6]));
					sessionData.httpClient.getCookieStore().addCookie(cookie);
				}
			}
			objectInputStream.close();
			return sessionData;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Load game data without authentication
	 * @param publisher
	 * @return session data
	 * @throws IOException 
	 */
	public static SessionData startup(ProjectPublisher publisher) throws IOException {
		// No sign-in happens here, so the manager stays null and isSignedIn reports false. The
		// free-team list is set to an empty list and is not fetched.
		SessionData sessionData = new SessionData();
		publisher.publishProgress(States.LoadingServerState);
		// The game year is requested for the device's current calendar year.
		sessionData.setGameYear(GameYear.load(sessionData, Calendar.getInstance().get(Calendar.YEAR)));
		publisher.publishProgress(States.LoadingNews);
		sessionData.setProjectNews(News.loadNews(sessionData, 0, News.NEWS_PROJECT));
		publisher.publishProgress(States.LoadingAds);
		sessionData.setPlayerAds(PlayerAd.loadAds(sessionData, 1));
		publisher.publishProgress(States.LoadingFederations);
		sessionData.setFederations(Federation.loadFederations(sessionData));
		publisher.publishProgress(States.LoadingPressConferences);
		sessionData.setConferences(PressConference.loadPressConferences(sessionData, 0));
		publisher.publishProgress(States.LoadingFreeTeams);
		sessionData.setFreeTeams(new ArrayList<Team>());
		return sessionData;
	}

	/**
	 * Sign-in runs before any loading, so an AuthenticationException stops startup before any data
	 * is requested.
	 */
	public static SessionData startup(String login, Cache<Team> teamCache, Cache<Manager> managerCache, String password, ProjectPublisher publisher) throws IOException, AuthenticationException {
		SessionData sessionData = new SessionData();
		publisher.publishProgress(States.Auth);
		Auth.signIn(sessionData, login, password);
		publisher.publishProgress(States.LoadingServerState);
		sessionData.setGameYear(GameYear.load(sessionData, Calendar.getInstance().get(Calendar.YEAR)));
		publisher.publishProgress(States.LoadingNews);
		sessionData.setProjectNews(News.loadNews(sessionData, 0, News.NEWS_PROJECT));
		publisher.publishProgress(States.LoadingAds);
		sessionData.setPlayerAds(PlayerAd.loadAds(sessionData, 1));
		publisher.publishProgress(States.LoadingFederations);
		sessionData.setFederations(Federation.loadFederations(sessionData));
		publisher.publishProgress(States.LoadingPressConferences);
		sessionData.setConferences(PressConference.loadPressConferences(sessionData, 0));
		publisher.publishProgress(States.LoadingManager);
		sessionData.setManager(ru.cydatra.android.model.manager.Manager.loadManager(sessionData, managerCache));
		publisher.publishProgress(States.LoadingTeam);
		// NoTeamException leaves the team null and sets an empty free-team list. When a team
		// loads, freeTeams stays null.
		try {
			sessionData.setTeam(Team.loadTeam(sessionData, teamCache));
		} catch (NoTeamException e) {
			publisher.publishProgress(States.LoadingFreeTeams);
			sessionData.setFreeTeams(new ArrayList<Team>());
		}
		// Generation data is fetched only when a team was loaded.
		if (sessionData.getTeam() != null) {
			publisher.publishProgress(States.LoadingGenerator);
			sessionData.setGeneration(Generation.loadGeneration(sessionData));
		}

		return sessionData;
	}

	/**
	 * Called once before each loading stage, on the thread that runs startup.
	 */
	public interface ProjectPublisher {
		void publishProgress(States stage);
	}

	/**
	 * Declaration order is not the order of reporting: the authenticated startup reports Auth
	 * first.
	 */
	public enum States {
		LoadingServerState, LoadingNews, LoadingFederations, LoadingPressConferences, Auth, LoadingTeam, LoadingFreeTeams,
		LoadingGenerator, LoadingManager, LoadingAds
	}

	public List<PressConference> getConferences() {
		return conferences;
	}

	public List<Federation> getFederations() {
		return federations;
	}

	public List<Team> getFreeTeams() {
		return freeTeams;
	}

	public GameYear getGameYear() {
		return gameYear;
	}

	public Generation getGeneration() {
		return generation;
	}

	public DefaultHttpClient getHttpClient() {
		return httpClient;
	}

	public Manager getManager() {
		return manager;
	}

	public List<PlayerAd> getPlayerAds() {
		return playerAds;
	}

	public List<News> getProjectNews() {
		return projectNews;
	}

	public ServerState getServerState() {
		return serverState;
	}

	public Team getTeam() {
		return team;
	}

	public boolean hasUnreadMessage() {
		return unreadMessage;
	}
	
	/**
	 * This is also true before a team is set and after cleanup.
	 */
	public boolean isNoTeam() {
		return team == null;
	}
	
	/**
	 * Signed-in state is taken only from whether a manager is set.
	 */
	public boolean isSignedIn() {
		return manager != null;
	}

	public void setConferences(List<PressConference> conferences) {
		this.conferences = conferences;
	}

	public void setFederations(List<Federation> federations) {
		this.federations = federations;
	}

	public void setFreeTeams(List<Team> freeTeams) {
		this.freeTeams = freeTeams;
	}

	public void setGameYear(GameYear gameYear) {
		this.gameYear = gameYear;
	}

	public void setGeneration(Generation generation) {
		this.generation = generation;
	}

	public void setManager(Manager manager) {
		this.manager = manager;
	}

	public void setPlayerAds(List<PlayerAd> playerAds) {
		this.playerAds = playerAds;
	}

	public void setProjectNews(List<News> projectNews) {
		this.projectNews = projectNews;
	}

	public void setServerState(ServerState serverState) {
		this.serverState = serverState;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public void setUnreadMessage(boolean unreadMessage) {
		this.unreadMessage = unreadMessage;
	}

}
