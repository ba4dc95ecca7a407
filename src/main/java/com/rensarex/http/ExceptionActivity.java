/*
 * Builds an error screen entirely in code: a vertical layout holds a colored toolbar above a
 * scrolling text view. The text view shows the "error" string extra of the intent that started the
 * activity.
 */
package com.rensarex.http;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ExceptionActivity extends AppCompatActivity
{
    /**
     * Kept as a field, but only read inside onCreate, after it has become the support action bar.
     */
    private Toolbar errorToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Layout raíz
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        );

        // Reglas de posición
        layoutParams.gravity = Gravity.CENTER;

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(layoutParams);
        // The root is attached before its children are added, and views added later still appear
        // because they join the attached hierarchy.
        setContentView(rootLayout);


        // Toolbar
        errorToolbar = new Toolbar(this);
        setSupportActionBar(errorToolbar);
        errorToolbar.setTitle(getString(R.string.error_exception));
        errorToolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        int colorPrimary = getResources().getColor(R.color.colorPrimari);
        errorToolbar.setBackgroundColor(colorPrimary);

        // Scroll Layout
        ScrollView scrollView = new ScrollView(this);

        TextView errorText = new TextView(this);
        scrollView.addView(errorText);

        // The order of addView sets the vertical order, so the toolbar sits above the scrolling
        // text.
        rootLayout.addView(errorToolbar);
        rootLayout.addView(scrollView);

        Intent intent = getIntent();
        // If the extra is missing this is null, and the text view then shows nothing.
        String errorMessage = intent.getStringExtra("error");
        errorText.setText(errorMessage);
    }

}
