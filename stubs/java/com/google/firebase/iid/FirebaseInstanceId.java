package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId, which is not served here: the token is a random id
 * made on first use and kept for the install. No Firebase server is asked.
 */
public class FirebaseInstanceId {

    private final SharedPreferences store;

    private FirebaseInstanceId(FirebaseApp app) {
        store = app.getApplicationContext().getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance());
    }

    public String getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return token;
    }
}
