/*
 * Computes a maximum heart rate from age and three training zones from that maximum and a resting
 * rate, and shows them in a results panel that stays hidden until a calculation succeeds. Two text
 * watchers re-validate age and resting rate on every edit, and the calculate button validates
 * both, in that order, before parsing. An interstitial ad is requested when the view is built and
 * shown after a calculation if it has finished loading. The host activity must be a MainActivity
 * implementing OnFragmentInteractionListener.
 */
package com.pelvivia.lb.testhealth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HeartRate extends Fragment {
    /**
     * Results of the last calculation; agehr and rhr hold the parsed age and resting rate and are
     * reset to 0 by the clear button.
     */
    double hrMax;
    double hrMin;
    double hrMod;
    double hrIntense;
    double agehr;
    double hrr;
    double rhr;
    EditText age;
    EditText hrt;
    TextView hrmax;
    TextView hrmin;
    TextView hrmod;
    TextView hrintense;
    TextInputLayout ilage;
    TextInputLayout ilhrt;
    LinearLayout sc;

    InterstitialAd mInterstitialAd;

    private OnFragmentInteractionListener mListener;


    public HeartRate() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static HeartRate newInstance(String param1, String param2) {
        HeartRate fragment = new HeartRate();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heart_rate, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Heart Rate");
        sc = (LinearLayout) view.findViewById(R.id.hrlinear);

        // The ad load starts each time the view is created, so when calculate is pressed the ad
        // may or may not be ready; the click handler checks isLoaded before showing it.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);


        age = (EditText) view.findViewById(R.id.agehr);
        hrt = (EditText) view.findViewById(R.id.rhr);
        ilage = (TextInputLayout) view.findViewById(R.id.input_layout_agehr);
        ilhrt = (TextInputLayout) view.findViewById(R.id.input_layout_rhr);

        Button btn = (Button) view.findViewById(R.id.calculatehr);
        Button clear = (Button) view.findViewById(R.id.clear);
        hrmax = (TextView) view.findViewById(R.id.heartmax);
        hrmin = (TextView) view.findViewById(R.id.heartmin);
        hrmod = (TextView) view.findViewById(R.id.heartmod);
        hrt.addTextChangedListener(new MyTextWatcher(hrt));
        age.addTextChangedListener(new MyTextWatcher(age));
        hrintense = (TextView) view.findViewById(R.id.heartintense);
        // INVISIBLE rather than GONE keeps the panel's space in the layout while its values are
        // hidden.
        sc.setVisibility(LinearLayout.INVISIBLE);

        // The setText calls fire the watchers, whose validators flag the now-blank fields
        // "Required"; the setErrorEnabled(false) calls that follow remove those errors, so their
        // order matters. Old results stay in the TextViews but are hidden with the panel.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sc.setVisibility(LinearLayout.INVISIBLE);
                agehr = 0;
                rhr = 0;
                hrt.setText("");
                age.setText("");
                ilage.setErrorEnabled(false);
                ilhrt.setErrorEnabled(false);
            }
        });

        btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {

                    // Age is checked first and a failure returns at once, so the resting-rate
                    // error only shows once age is valid.
                    if( validateage() == false){
                            return;
                    }
                    if( validateheartrate() == false){
                        return;
                    }
                    else
                    {
                        // Parsing cannot throw: both strings have just passed Common.isNumber,
                        // which uses the same parse.
                        agehr = Double.parseDouble(age.getText().toString());
                        rhr = Double.parseDouble(hrt.getText().toString());
                        sc.setVisibility(LinearLayout.VISIBLE);
                        // Example: age 30 gives 207 - 0.70 × 30 = 186. The three zone values
                        // below are all computed from this number.
                        hrMax = 207 - 0.70*agehr;
                        // Double.toString of a rounded long always ends in ".0", e.g. "186.0".
                        hrmax.setText(Double.toString(Math.round(hrMax)));

                        // Heart-rate reserve. Each zone is rhr plus a share of it. Example: hrMax
                        // 186, rhr 60 gives hrr 126, so the min, moderate and intense zones are
                        // 123, 148 and 167 after rounding.
                        hrr = hrMax - rhr;
                        hrMin = 0.50 * hrr + rhr;
                        hrmin.setText(Double.toString(Math.round(hrMin)));

                        hrMod = 0.70 * hrr + rhr;
                        hrmod.setText(Double.toString(Math.round(hrMod)));

                        hrIntense = 0.85 * hrr + rhr;
                        hrintense.setText(Double.toString(Math.round(hrIntense)));
                        // The ad shows only if loading has finished; otherwise the results appear
                        // without it, and no new load is requested here.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                    }

                }
            }
        });


        return view;
    }
    private boolean validateheartrate(){
        // A non-number sets the "Required" error and moves focus to the field; a number of any
        // value, including 0 or a negative, passes.
        if (!Common.isNumber(hrt.getText().toString())){
            ilhrt.setError("Required");
            requestFocus(hrt);
            return false;
        }
        else{
            ilhrt.setErrorEnabled(false);
        }
        return true;
    }
    private boolean validateage(){
        if (!Common.isNumber(age.getText().toString())){
            ilage.setError("Required");
            requestFocus(age);
            return false;
        }
        else{
            ilage.setErrorEnabled(false);
        }
        return true;
    }



    /**
     * The keyboard mode is set on the activity's whole window, and only when the field actually
     * took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Forwards the Uri only while a listener is attached; between onDetach and the next onAttach
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface throws, so the fragment cannot be added
        // there at all.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {

            // Picks the validator from the id of the view given to the constructor; any other id
            // is ignored.
            switch (view.getId()) {
                case R.id.agehr:
                    validateage();
                    break;
                case R.id.rhr:
                    validateheartrate();
                    break;
            }
    }}

}
