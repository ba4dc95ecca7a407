/*
 * A fragment that displays whatever layout resource it is given. newInstance stores the id in the
 * arguments bundle, onCreate reads it back, and onCreateView inflates it.
 */
package com.rensarex.http;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LicenceActivity extends Fragment {

        /**
         * The framework recreates fragments through this no-argument constructor, which is why the
         * id travels in the arguments and not as a constructor parameter.
         */
        public LicenceActivity() {
            // Required empty public constructor
        }

        /**
         * Stays 0 when no argument was set, and inflating 0 fails, so instances must come from
         * newInstance.
         */
        private int layoutResId;

        public static LicenceActivity newInstance(int layoutResId) {
            LicenceActivity sampleSlide = new LicenceActivity();

            Bundle args = new Bundle();
            args.putInt("layoutResId", layoutResId);

            sampleSlide.setArguments(args);
            return sampleSlide;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null && getArguments().containsKey("layoutResId")) {
                layoutResId = getArguments().getInt("layoutResId");
            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(layoutResId, container, false);
        }
}
