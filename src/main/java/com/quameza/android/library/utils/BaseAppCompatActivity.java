package com.quameza.android.library.utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens.
 */
public class BaseAppCompatActivity extends AppCompatActivity {
}
