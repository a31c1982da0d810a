/*
 * Keeps one session object from the Dropbox client library, with its credentials held in a private
 * SharedPreferences file. The constructor resolves mAppKeyPair, and it builds mSession and mApi
 * only when an access key and secret were stored earlier; otherwise startAuth builds them. After
 * the external sign-in step, endAuth checks the session and saves the result through storeAuth,
 * and loadAuth puts the saved values back into a session. getFile and metadata refuse to run until
 * isAuthed reports true, and close undoes all of it.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.dropbox.client2.a_2;
import com.dropbox.client2.c.k;
import com.dropbox.client2.c.l;
import com.dropbox.client2.c_2;
import com.dropbox.client2.e;
import com.dropbox.client2.h;

import java.io.OutputStream;

import us.zoom.androidlib.util.StringUtils;

public class DropboxSession {

	private static final String ZOOM_APP_KEY = "YOUR_DROPBOX_APP_KEY";
	private static final String ZOOM_APP_SECRET = "YOUR_DROPBOX_APP_SECRET";

	/**
	 * Returned by getAppKeyPair for one specific package name, in place of the values read from
	 * preferences.
	 */
	private static final l sZoomAppKeyPair = new l(ZOOM_APP_KEY,
			ZOOM_APP_SECRET);

	private static final String ACCOUNT_PREFS_NAME = "dropbox_prefs";

	private static final String PREF_KEY_APP_KEY = "APP_KEY";

	private static final String PREF_KEY_APP_SECRET = "APP_SECRET";

	private static final String ACCESS_SECRET_NAME = "ACCESS_SECRET";
	private static final String ACCESS_KEY_NAME = "ACCESS_KEY";
	/**
	 * Cache shared by all instances. getAppKeyPair fills it lazily from preferences, setAppKeyPair
	 * sets it directly, and setAppKeyPair resets it to null when given an empty key or secret.
	 */
	private static l sAppKeyPair;

	private final boolean USE_OAUTH1 = false;

	private a_2 mApi;
	private final l mAppKeyPair;
	private Context mContext;
	private com.dropbox.client2.android.a_2 mSession;
	/**
	 * Result of the last endAuth call made while a session existed; it stays false until one
	 * succeeds.
	 */
	private boolean mSuccess = false;

	public DropboxSession(Context context) {
		mContext = context;
		mAppKeyPair = getAppKeyPair(mContext);

		SharedPreferences sp = mContext.getSharedPreferences(
				ACCOUNT_PREFS_NAME, 0);
		String key = sp.getString(ACCESS_KEY_NAME, null);
		String secret = sp.getString(ACCESS_SECRET_NAME, null);

		// The stored values are only checked here, not applied; loadAuth is what feeds them into
		// the new session.
		if (!StringUtils.isEmptyOrNull(key) && !StringUtils.isEmptyOrNull(secret)) {
			createSession();
		}

	}

	private void createSession() {

		// An earlier session gets c() called on it before being replaced, rather than simply being
		// dropped.
		if (this.mSession != null) {
			this.mSession.c();
		}

		this.mSession = new com.dropbox.client2.android.a_2(mAppKeyPair);

		// mApi wraps mSession, so the two are created together here and cleared together in close.
		this.mApi = new a_2(this.mSession);
	}

	/**
	 * Returns null when context is null. It also returns null when the package is not the special
	 * one and no key and secret were stored or set; that miss leaves sAppKeyPair null, so the next
	 * call reads preferences again.
	 */
	public static l getAppKeyPair(Context context) {
		l ret = null;
		if (context != null) {
			String packageName = context.getPackageName();
			if ("us.zoom.videomeetings".equals(packageName)) {
				ret = sZoomAppKeyPair;
			} else {
				if (sAppKeyPair == null) {
					SharedPreferences sp = context.getSharedPreferences(
							ACCOUNT_PREFS_NAME, 0);
					String key = sp.getString(PREF_KEY_APP_KEY, null);
					String secret = sp.getString(PREF_KEY_APP_SECRET, null);

					if (!StringUtils.isEmptyOrNull(key)
							&& !StringUtils.isEmptyOrNull(secret)) {
						sAppKeyPair = new l(key,
								secret);
					}
				}

				ret = sAppKeyPair;
			}
		}

		return ret;
	}

	/**
	 * Returns true only when both values are non-empty and were written. An empty or null value
	 * instead clears the whole preferences file, which also removes any stored access key and
	 * secret. A null context changes nothing and returns false.
	 */
	public static boolean setAppKeyPair(Context context, String key, String secret) {
		boolean ret = false;
		if (context != null) {
			if (!StringUtils.isEmptyOrNull(key)
					&& !StringUtils.isEmptyOrNull(secret)) {
				sAppKeyPair = new l(key, secret);
				SharedPreferences sp = context.getSharedPreferences(
						ACCOUNT_PREFS_NAME, 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(PREF_KEY_APP_KEY, key);
				editor.putString(PREF_KEY_APP_SECRET, secret);
				editor.commit();
				ret = true;
			} else {
				sAppKeyPair = null;
				SharedPreferences sp = context.getSharedPreferences(
						ACCOUNT_PREFS_NAME, 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.clear();
				editor.commit();
			}
		}

		return ret;
	}

	public void clearKeys() {
		SharedPreferences.Editor edit = mContext
				.getSharedPreferences(ACCOUNT_PREFS_NAME, 0).edit();
		edit.remove(ACCESS_KEY_NAME);
		edit.remove(ACCESS_SECRET_NAME);
		edit.commit();
	}

	public void close() {
		if (this.mSession != null) {
			this.mSession.c();
		}

		clearKeys();
		// From here on, isAuthed reports false and getFile or metadata throw "Internal Error!"
		// until startAuth builds a new session.
		this.mSession = null;
		this.mApi = null;
	}

	/**
	 * Returns false without touching mSuccess when no session exists. Otherwise the session must
	 * pass a() and then b(); an IllegalStateException from b() skips storeAuth, so nothing is
	 * saved for a failed attempt.
	 */
	public boolean endAuth() {
		boolean success = false;
		if (this.mSession != null) {
			if (this.mSession.a()) {
				try {
					this.mSession.b();
					storeAuth();
					this.mSuccess = true;
				} catch (IllegalStateException e) {
					this.mSuccess = false;
				}

			} else {
				this.mSuccess = false;
			}

			success = this.mSuccess;
		}

		return success;
	}

	public c_2 getFile(String sourcePath,
			String revisionString, OutputStream out,
			h listener)
			throws com.dropbox.client2.a.a_2 {
		// mApi is null before any session exists and after close, and that case gets a different
		// message from an unauthorised session.
		if (this.mApi == null) {
			throw new com.dropbox.client2.a.a_2("Internal Error!");
		}

		if (isAuthed() == false) {
			throw new com.dropbox.client2.a.a_2(
					"It had not authorized!");
		}

		return this.mApi.a(sourcePath, revisionString, out, listener);
	}

	public boolean isAuthed() {
		if (this.mSession == null) {
			return false;
		} else {
			return this.mSession.i();
		}
	}

	/**
	 * Does nothing without a session, or when either stored value is missing or empty. The
	 * "oauth2:" marker written by storeAuth picks the branch: marked entries pass only the secret
	 * to a(String), and the others rebuild a k from key and secret.
	 */
	public void loadAuth() {
		if (this.mSession != null) {
			SharedPreferences sp = mContext.getSharedPreferences(
					ACCOUNT_PREFS_NAME, 0);
			String key = sp.getString(ACCESS_KEY_NAME, null);
			String secret = sp.getString(ACCESS_SECRET_NAME, null);

			if (key == null || secret == null || key.length() == 0
					|| secret.length() == 0) {
				return;
			}

			if (key.equals("oauth2:")) {
				this.mSession.a(secret);
			} else {
				this.mSession.a(new k(key,
						secret));
			}
		}
	}

	public e metadata(String path, int fileLimit,
			String hash, boolean list, String rev)
			throws com.dropbox.client2.a.a_2 {
		if (this.mApi == null) {
			throw new com.dropbox.client2.a.a_2("Internal Error!");
		}

		if (this.isAuthed() == false) {
			throw new com.dropbox.client2.a.a_2(
					"It had not authorized!");
		}

		return this.mApi.a(path, fileLimit, hash, list, rev);
	}

	/**
	 * Does nothing when already authorised, so an authorised session is never replaced here;
	 * otherwise any existing session is rebuilt before a(context) is called.
	 */
	public void startAuth(Context context) {
		if (context != null) {
			if (!this.isAuthed()) {
				createSession();
				this.mSession.a(context);
			}
		}
	}

	/**
	 * Expects mSession to be non-null. A non-null oauth2AccessToken is saved as the secret under
	 * the literal key "oauth2:", which loadAuth recognises. Otherwise the a and b fields of e()
	 * are saved as key and secret, and when e() is null nothing is written.
	 */
	public void storeAuth() {
		String oauth2AccessToken = this.mSession.f();
		if (oauth2AccessToken != null) {
			SharedPreferences.Editor edit = mContext
					.getSharedPreferences(ACCOUNT_PREFS_NAME, 0).edit();
			edit.putString(ACCESS_KEY_NAME, "oauth2:");
			edit.putString(ACCESS_SECRET_NAME, oauth2AccessToken);
			edit.commit();

		} else {
			k tokens = this.mSession.e();
			if (tokens != null) {
				SharedPreferences.Editor edit = mContext.getSharedPreferences(
						ACCOUNT_PREFS_NAME, 0).edit();
				edit.putString(ACCESS_KEY_NAME, tokens.a);
				edit.putString(ACCESS_SECRET_NAME, tokens.b);
				edit.commit();
			}
		}
	}

}
