package com.quadavan;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's activity screens.
 */
public abstract class BKBaseActivity extends AppCompatActivity {
}
