/*
 * Sends login and registration requests through CydatraClient2 for a given session and turns the
 * server's text replies into outcomes. signIn looks for a fixed phrase in the returned page.
 * signInApi first clears the session's cookies and expects the body "1". signUp posts the
 * registration form, reduces the reply to simple text with Jsoup and maps it to a status code.
 * Rejected logins raise AuthenticationException, and request failures come out as IOException.
 */
package ru.cydatra.android.model.auth;

import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class Auth {

	public static void signIn(SessionData session, String login, String password) throws AuthenticationException, IOException {
		
		String s = CydatraClient2.executeRequest(session, "/login.htm", HttpMethod.Post, new KeyValuePair("username", login), 
				new KeyValuePair("password", password));

		// Success is judged only by a fixed phrase appearing somewhere in the returned page; any
		// other page, an error page included, throws AuthenticationException.
		if (!s.contains("Вы зашли на сайт как")) {
			throw new AuthenticationException();
		}
		
		Log.d("myLog", "Auth signIn s is " + s);
	}
	
	private static void signInApi(SessionData session, String login, String password) throws AuthenticationException, IOException {
		
		// Clearing the cookie store first means the request carries no cookies left over from an
		// earlier session on the same client.
		session.getHttpClient().getCookieStore().clear();
		
		String s = CydatraClient2.executeRequest(session, "/api/authorise.php", HttpMethod.Post, new KeyValuePair("username", login), 
				new KeyValuePair("password", password));

		
		Log.d("myLog", "Auth signInApi s is " + s);
		
		// Only an exact body of "1" counts as success; "1" followed by whitespace or a newline
		// fails.
		if (!s.equals("1")) {
			throw new AuthenticationException();
		}
	}
	
	//возвращаем 1 - успешная регистрация
	//-2 - ответ с ошибкой 2
	//Integer.MAX_VALUE - любой другой ответ

	public static int signUp(SessionData session, String login, String email, String pass, String pass2, Country country, String city, String ticket, String ticketAnswer, String invite, boolean agreement) throws IOException {

		// Registration goes over POST, so every field, passwords included, is sent in the form
		// body.
		HttpMethod method = HttpMethod.Post;

		// The country is sent as its enum ordinal, so reordering Country's constants changes what
		// the server receives. An invite that ModelUtils.isEmpty reports as empty is sent as "-1",
		// and agreement is sent as "1" or "0".
		String s = CydatraClient2.executeRequest(session, "/api/registration.php", method, 
				new KeyValuePair("username", login),
				new KeyValuePair("email", email),
				new KeyValuePair("password", pass),
				new KeyValuePair("password2", pass2),
				new KeyValuePair("country", Integer.toString(country.ordinal())),
				new KeyValuePair("city", city),
				new KeyValuePair("question", ticket),
				new KeyValuePair("replay", ticketAnswer),
				new KeyValuePair("inviteId", ModelUtils.isEmpty(invite) ? "-1" : invite),
				new KeyValuePair("agreement", agreement ? "1" : "0"));

		// Cleaning to simple text escapes quotes, which is why the comparisons below match &quot;
		// rather than plain quotes.
		s = Jsoup.clean(s, Whitelist.simpleText());
		
		// A reply containing this fixed page text is raised as an IOException rather than returned
		// as a status code.
		if (s.contains("Cвидетельство о регистрации СМИ Эл № 77-8648")) {
			throw new IOException();
		}

		// Example: the reply {"error": 2} cleans to {&quot;error&quot;: 2}. It misses the first
		// match, so res starts as Integer.MAX_VALUE, and the second match then sets it to -2.
		int res = (s.equals("{&quot;error&quot;: 0}")) ? 1 : Integer.MAX_VALUE;
		if (s.equals("{&quot;error&quot;: 2}")) {
			res = -2;
		}

		return res;
	}
}
