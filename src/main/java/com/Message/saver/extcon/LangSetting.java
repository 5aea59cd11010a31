/*
 * Manages language choice in two ways: a one-time flag telling the caller whether the first-run
 * language prompt should appear, and a single-choice dialog that lets the user switch languages. A
 * new choice is saved through Lang.setCntLang and then reported to the caller's
 * LangChangeListener.
 */
package com.Message.saver.extcon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

public class LangSetting {

	/**
	 * Returns true only the first time it is called for a given preferences store, because it sets
	 * the flag before returning; each later call returns false.
	 */
	public static boolean checkFirstLangAlert(Context context) {
		boolean chk = false;

		SharedPreferences sh = CloudConfig.getRms(context);

		chk = sh.getBoolean(RmsAndJKey.LANG_FIRST_ALERT, false);

		if (chk == false) {
			sh.edit().putBoolean(RmsAndJKey.LANG_FIRST_ALERT, true).apply();
			chk = true;
		} else {
			chk = false;
		}

		return chk;
	}

	public void languageSettingPopup(final Context context, final LangChangeListener listener) {
		final String[] grpname = new String[] { "English", "हिंदी" };

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
		alt_bld.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alt_bld.setTitle(Lang.setting_language[CstaticData.CLANG]);
		// Preselects the current language; the clicked position is used directly as the language
		// number, so grpname must stay in the same order as the Lang arrays.
		alt_bld.setSingleChoiceItems(grpname, CstaticData.CLANG, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				dialog.dismiss();

				// Picking the language already in use only closes the dialog, without saving or
				// notifying the listener.
				if (CstaticData.CLANG != item) {
					Lang.setCntLang(context, item);
					listener.langChanged(item);
				}

			}

		});
		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	public interface LangChangeListener {
		public void langChanged(int lang);
	}

}
