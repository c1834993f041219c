/*
 * Collects weight, height, age, meal count and a weight-loss amount plus a gender choice, derives
 * calorie figures from them and opens the Result activity with those figures as string extras. A
 * text watcher on each field re-runs that field's validator after every edit, so the "Required"
 * error appears and clears while typing. The calculate button runs the same validators in screen
 * order before any parsing. The host activity must be a MainActivity that also implements
 * OnFragmentInteractionListener.
 */
package com.pelvivia.lb.testhealth;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class Calorie extends Fragment {

    EditText weightt;
    EditText heightt;
    EditText aget;
    EditText nomeal;
    EditText weightloss;
    Button calclear;

    private TextInputLayout ilaget;
    private TextInputLayout ilnomeal;
    private TextInputLayout ilheightt;
    private TextInputLayout ilweightt;
    private TextInputLayout ilweightloss;

    RadioButton male;
    RadioButton female;
    Button button;

    Double weightd;
    Double heightd;
    Double aged;
    Double weightlossd;

    /**
     * Results, overwritten on each calculation: sum is the value sent to Result's bmr view, sum1
     * the weight figure, and calper the parsed meal count that calcon is divided by.
     */
    Double sum;
    Double sum1;
    Double calper;

    Double act;
    Double caldef;
    Double calcon;
    Double calppr;

    RadioGroup radioGroup;

    private OnFragmentInteractionListener mListener;

    /**
     * Reads the theme's colorPrimary attribute as a colour, falling back to 0 when it is not set;
     * the TypedArray is recycled after the read and must not be touched once recycled.
     */
    private int fetchprimary() {
        TypedValue typedValue = new TypedValue();

        int[] attribute = new int[] {R.attr.colorPrimary};
        TypedArray array = getContext().obtainStyledAttributes(typedValue.data, attribute);
        int color = array.getColor(0, 0);

        array.recycle();
        return color;

    }


    public Calorie() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Puts the two strings into the arguments Bundle rather than into fields, so the framework can
     * hand them back after recreating the fragment through the empty constructor; onCreate copies
     * them into mParam1 and mParam2.
     */
    public static Calorie newInstance(String param1, String param2) {
        Calorie fragment = new Calorie();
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
        View view = inflater.inflate(R.layout.fragment_calorie, container, false);
        // Because of this cast, the fragment can be hosted only by MainActivity; any other
        // activity fails here with a ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Calorie Meter");

        button = (Button) view.findViewById(R.id.calculate);

        male = (RadioButton) view.findViewById(R.id.male);
        female = (RadioButton) view.findViewById(R.id.female);
        weightt= (EditText)view.findViewById(R.id.weight);
        heightt=(EditText) view.findViewById(R.id.height);
        aget=(EditText)view.findViewById(R.id.age);
        nomeal=(EditText)view.findViewById(R.id.meals);
        weightloss=(EditText) view.findViewById(R.id.weightloss);

        ilaget = (TextInputLayout) view.findViewById(R.id.input_layout_age);
        ilnomeal = (TextInputLayout) view.findViewById(R.id.input_layout_meals);
        ilheightt = (TextInputLayout) view.findViewById(R.id.input_layout_height);
        ilweightt = (TextInputLayout) view.findViewById(R.id.input_layout_weightt);
        ilweightloss = (TextInputLayout) view.findViewById(R.id.input_layout_weightloss);

        weightt.addTextChangedListener(new MyTextWatcher(weightt));
        heightt.addTextChangedListener(new MyTextWatcher(heightt));
        aget.addTextChangedListener(new MyTextWatcher(aget));
        nomeal.addTextChangedListener(new MyTextWatcher(nomeal));
        weightloss.addTextChangedListener(new MyTextWatcher(weightloss));


        radioGroup = (RadioGroup)view.findViewById(R.id.myRadioGroup);

        calclear = (Button) view.findViewById(R.id.calclear);


        // The setText calls fire the text watchers, whose validators flag the now-blank fields
        // "Required" and move focus; the setErrorEnabled(false) calls must come after them to
        // remove those errors again.
        calclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightt.setText("");
                heightt.setText("");
                aget.setText("");
                nomeal.setText("");
                weightloss.setText("");
                radioGroup.clearCheck();
                ilheightt.setErrorEnabled(false);
                ilaget.setErrorEnabled(false);
                ilnomeal.setErrorEnabled(false);
                ilweightloss.setErrorEnabled(false);
                ilweightt.setErrorEnabled(false);

            }
        });

        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // The gender is read here but acted on only after every text field passes, so
                    // a missing gender is reported by toast only once the other inputs are valid.
                    int checkID = radioGroup.getCheckedRadioButtonId();
                    // The fields are checked in screen order, and the first empty or non-numeric
                    // one stops the run; each failing check takes focus, so only one error appears
                    // at a time.
                    if( validateweight() == false){
                        return;
                    }
                    if( validateheight() == false){
                        return;
                    }
                    if( validateage() == false){
                        return;
                    }
                    if( validatemeals() == false){
                        return;
                    }
                    if( validateweightloss() == false){
                        return;
                    }
                else {
                    // Parsing cannot throw here: each string has just passed Common.isNumber,
                    // which uses the same Double.parseDouble.
                    weightd=Double.parseDouble(weightt.getText().toString());
                    heightd=Double.parseDouble(heightt.getText().toString());
                    aged=Double.parseDouble(aget.getText().toString());
                    weightlossd=Double.parseDouble(weightloss.getText().toString());
                    calper=Double.parseDouble(nomeal.getText().toString()) ;

                    if (checkID == male.getId()) {
                        // Math.round returns a long, cast back so every stored result is a whole
                        // number such as 1719.0. Example: weight 70, height 5.9, age 30 gives
                        // 88.362 + 937.79 + 863.014 − 170.31 = 1718.856, rounded to 1719.
                        sum = (double) Math.round(88.362 + 13.397 * weightd + 146.27352 * heightd - 5.677 * aged);

                        // The weight minus the weight-loss amount, scaled by 2.20462, the factor
                        // Common.Kg2Lbs uses: weight 70 and loss 5 give 65 × 2.20462 = 143.3, so
                        // 143.
                        sum1 = (double) Math.round(2.20462 * weightd - 2.20462 * weightlossd);
                        // Continuing the example: act = round(1719 × 1.55 = 2664.45) = 2664,
                        // caldef = round(532.8) = 533, calcon = round(2664 − 532.8 = 2131.2) =
                        // 2131, and with 3 meals calppr = round(710.33) = 710.
                        act = (double) Math.round(sum * 1.55);
                        caldef = (double) Math.round(act * 0.2);
                        calcon = (double) Math.round(act - act * 0.2);
                        // This division cannot be by zero, because validatemeals rejects a meal
                        // count of 0.
                        calppr = (double) Math.round(calcon / calper);

                        // The extra keys must match those Result reads: sum fills the bmr view,
                        // sum1 week, sum2 calori, sum3 caloridef, sum4 calorimeal and sum5 actbmr.
                        // Each value goes as Double.toString text, e.g. "1719.0".
                        Intent intent = new Intent(getContext(), Result.class);
                        intent.putExtra("sum", sum.toString());
                        intent.putExtra("sum1", sum1.toString());
                        intent.putExtra("sum2", calcon.toString());
                        intent.putExtra("sum3", caldef.toString());
                        intent.putExtra("sum4", calppr.toString());
                        intent.putExtra("sum5", act.toString());
                        startActivity(intent);
                    }
                     else if (checkID == female.getId()) {
                        // Same steps as the male branch with different coefficients. Example:
                        // weight 60, height 5.4, age 30 gives 447.593 + 554.82 + 509.906 − 129.9 =
                        // 1382.419, rounded to 1382.
                        sum = (double) Math.round(447.593 + 9.247 * weightd + 94.42704 * heightd - 4.33 * aged);
                        sum1 = (double) Math.round(2.20462 * weightd - 2.20462 * weightlossd);
                        act = (double) Math.round(sum * 1.55);
                        caldef = (double) Math.round(act * 0.2);
                        calcon = (double) Math.round(act - act * 0.2);
                        calppr = (double) Math.round(calcon / calper);

                        Intent intent = new Intent(getContext(), Result.class);
                        intent.putExtra("sum", sum.toString());
                        intent.putExtra("sum1", sum1.toString());
                        intent.putExtra("sum2", calcon.toString());
                        intent.putExtra("sum3", caldef.toString());
                        intent.putExtra("sum4", calppr.toString());
                        intent.putExtra("sum5", act.toString());
                        startActivity(intent);

                    }
                    else{
                        // Reached when neither radio button is checked, including after the clear
                        // button's clearCheck; no Result activity is started.
                        Toast.makeText(getContext(), "Please Select Gender", Toast.LENGTH_LONG).show();

                        }



                }

                    }
                });



        return view;

    }

    /**
     * Returns false for text that is not a number; it does not check the value or range of the
     * number.
     */
    private boolean validateweight(){

        // On failure the error text goes on the wrapping layout and focus moves to the field; on
        // success setErrorEnabled(false) removes the message.
        if (!Common.isNumber(weightt.getText().toString())) {
            ilweightt.setError("Required");
            requestFocus(weightt);
            return false;
        }
        else{
            ilweightt.setErrorEnabled(false);
        }
        return true;
    }
    private boolean validateheight(){
        if (!Common.isNumber(heightt.getText().toString())){
            ilheightt.setError("Required");
            requestFocus(heightt);
            return false;
        }
        else{
            ilheightt.setErrorEnabled(false);
        }
        return true;
    }



    private boolean validateage(){
        if (!Common.isNumber(aget.getText().toString())){
            ilaget.setError("Required");
            requestFocus(aget);
            return false;
        }
        else{
            ilaget.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validatemeals(){
            // Zero is rejected along with non-numbers because onClick divides by this count. The
            // short-circuit || means the parse runs only after isNumber passed. "-0" parses to
            // -0.0, which equals 0 and is rejected too.
            if (!Common.isNumber(nomeal.getText().toString())
                    || Double.parseDouble(nomeal.getText().toString()) == 0){
                ilnomeal.setError("Required");
                requestFocus(nomeal);
                return false;
            }
            else{
                ilnomeal.setErrorEnabled(false);
            }
            return true;

    }

    private boolean validateweightloss(){
        if (!Common.isNumber(weightloss.getText().toString())){
            ilweightloss.setError("Required");
            requestFocus(weightloss);
            return false;
        }
        else{
            ilweightloss.setErrorEnabled(false);
        }
        return true;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the interface throws, so hosting needs both this interface
        // and, in onCreateView, MainActivity.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * The keyboard mode changes only when the field actually took focus, and it is set on the
     * whole activity window, not just this fragment.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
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

            // Dispatches on the id of the view passed to the constructor, not on the Editable, so
            // one class serves all five fields; ids without a case do nothing.
            switch (view.getId()) {
                case R.id.weight:
                    validateweight();
                    break;
                case R.id.height:
                    validateheight();
                    break;
                case R.id.age:
                    validateage();
                    break;

                case R.id.meals:
                    validatemeals();
                    break;



                case R.id.weightloss:
                    validateweightloss();
                    break;

            }
        }
    }

}
