/*
 * Signs a user in or registers an account by posting form fields through CydatraClient2 on the
 * given SessionData and judging the server's text reply. Failed sign-ins surface as
 * AuthenticationException. signUp maps its reply to an int status. Transport errors, plus one
 * recognized reply, surface as IOException.
 */
package ru.cydatra.model.auth;

import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class Auth {

    /**
     * Success is judged only by the returned page containing the fixed phrase below; any other
     * reply throws AuthenticationException.
     */
    public static void signIn(SessionData _data, String _login, String _password) throws AuthenticationException, IOException {
        String s = CydatraClient2.executeRequest(_data, "/login.htm", HttpMethod.Post, new KeyValuePair("username", _login), new KeyValuePair("password", _password));
        if (!s.contains("Вы зашли на сайт как")) {
            throw new AuthenticationException();
        }
        Log.d("myLog", "Auth signIn s is " + s);
    }

    private static void signInApi(SessionData _data, String _login, String _password) throws AuthenticationException, IOException {
        // Clearing the client's cookie store first means the request goes out without cookies from
        // an earlier session.
        _data.getHttpClient().getCookieStore().clear();

        String s = CydatraClient2.executeRequest(_data, "/api/authorise.php", HttpMethod.Post, new KeyValuePair("username", _login), new KeyValuePair("password", _password));
        Log.d("myLog", "Auth signInApi s is " + s);
        // The reply must be exactly the text "1"; any other body, even with surrounding
        // whitespace, counts as a failed sign-in.
        if (!s.equals("1")) {
            throw new AuthenticationException();
        }
    }

    public static int signUp(SessionData _data, String _login, String _mail, String _password, String _re_password, Country _country, String _city, String _question, String _answer, String _managerName, boolean _agree) throws IOException {
        // The country is sent as its enum ordinal, so reordering Country changes the value posted;
        // an empty manager name is sent as inviteId -1 and the agreement flag as 1 or 0.
        String s = CydatraClient2.executeRequest(_data, "/api/registration.php", HttpMethod.Post, new KeyValuePair("username", _login), new KeyValuePair("email", _mail), new KeyValuePair("password", _password), new KeyValuePair("password2", _re_password), new KeyValuePair("country", String.valueOf(_country.ordinal())), new KeyValuePair("city", _city), new KeyValuePair("question", _question), new KeyValuePair("replay", _answer), new KeyValuePair("inviteId", ModelUtils.isEmpty(_managerName) ? "-1" : _managerName), new KeyValuePair("agreement", _agree ? "1" : "0"));

        // After cleaning, quotes come back as &quot;, so the comparisons below must use that
        // escaped form.
        s = Jsoup.clean(s, Whitelist.simpleText());
        // A reply containing this fixed text is treated as an I/O failure rather than a
        // registration result.
        if (s.contains("C\u0432\u0438\u0434\u0435\u0442\u0435\u043b\u044c\u0441\u0442\u0432\u043e \u043e \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u0421\u041c\u0418 \u042d\u043b \u2116 77-8648")) {
            throw new IOException();
        }

        // Integer.MAX_VALUE stays the result for any reply other than the two exact known ones: an
        // error value of 0 maps to 1 and 2 maps to -2, so a reply of {"error": 1} returns
        // Integer.MAX_VALUE.
        int responseStatusCode = Integer.MAX_VALUE;

        if (s.equals("{&quot;error&quot;: 0}"))
            responseStatusCode = 1;
        if (s.equals("{&quot;error&quot;: 2}"))
            responseStatusCode = -2;

        return responseStatusCode;
    }
}
