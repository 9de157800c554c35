/*
 * Lets the user type text, pick a font from a grid and a colour from a wheel dialog while a
 * preview TextView updates, then returns the text, colour and font asset path to the caller. The
 * font grid handler and the colour wheel listener write the shared fields fontPath, savedFont and
 * textColor, and the Done handler reads them later. Done only finishes once a font cell has been
 * tapped, because that tap is the only thing that sets savedFont. Close ends the screen without
 * setting a result.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.ColorPreviewClickListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import app.photoedit.FrameAdapter;

public class Text_screenActivity extends Activity {
    public EditText textInput;
    public Button doneButton, closeButton, fontStyleButton, colorButton;
    /**
     * Asset path returned under "fonts". Its starting value never reaches the caller: Done needs a
     * font tap, and every path through the font switch overwrites this field.
     */
    public String fontPath = "fonts_01.TTF";
    /**
     * Seed colour written into slot 0 of the wheel dialog's initial colours each time the dialog
     * is built; nothing in this class changes it, so slot 0 is always white.
     */
    public int pickerColor = Color.WHITE;
    /**
     * Colour returned under "color": opaque black (alpha 0xFF, RGB 0) if the wheel never reports a
     * colour, otherwise the last colour the wheel reported.
     */
    public int textColor = 0xFF000000;
    /**
     * Null until the first font tap. Done uses it only as a "font chosen" flag through its null
     * check and never reads its text.
     */
    public String savedFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_screen);

        // Final so the listeners below can capture it; its text is what Done returns, and the font
        // grid sets its typeface.
        final TextView previewText = findViewById(R.id.edited_text);
        textInput = (EditText) findViewById(R.id.text_h);
        fontStyleButton = (Button) findViewById(R.id.font_style);
        colorButton = (Button) findViewById(R.id.color_p);
        doneButton = (Button) findViewById(R.id.done);
        closeButton = (Button) findViewById(R.id.close);
        final GridView fontGrid = (GridView) findViewById(R.id.fontstyle);

        // The font grid starts hidden and only the font-style button shows it; nothing in this
        // class hides it again, so it stays open after a pick.
        fontGrid.setVisibility(View.GONE);
        fontStyleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fontGrid.setVisibility(View.VISIBLE);
            }
        });

        // FrameAdapter supplies the font cells, and their positions must line up with the cases of
        // the font switch below for each cell to load the right file.
        fontGrid.setAdapter(new FrameAdapter(this));
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long id) {

                Intent intent = new Intent();
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });

        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On each tap it takes fontPath before the switch changes it, so it holds the
                // previous choice, or the starting value on the first tap.
                savedFont = fontPath; //the done button needs this to be non-null.

                // Positions 0 to 23 map to fixed asset files whose numbers skip some values:
                // position 9 loads fonts/f12.TTF and position 14 loads fonts/f20.otf. Each string
                // must match the asset's name exactly, extension case included, and is stored in
                // fontPath so Done can send the same path back.
                switch (position)
                {
                    case 0:
                        // createFromAsset reads the file on every tap with no caching, so tapping
                        // the same cell twice loads the font twice.
                        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
                        previewText.setTypeface(typeface1);
                        fontPath = "fonts/f1.ttf";

                        break;

                    case 1:
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");

                        previewText.setTypeface(typeface2);
                        fontPath = "fonts/f2.ttf";

                        break;

                    case 2:
                        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/f3.TTF");

                        previewText.setTypeface(typeface3);
                        fontPath = "fonts/f3.TTF";

                        break;

                    case 3:
                        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "fonts/f4.TTF");

                        previewText.setTypeface(typeface4);
                        fontPath = "fonts/f4.TTF";

                        break;

                    case 4:
                        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

                        previewText.setTypeface(typeface5);
                        fontPath = "fonts/f5.ttf";


                        break;

                    case 5:
                        Typeface typeface6 = Typeface.createFromAsset(getAssets(), "fonts/f6.ttf");
                        previewText.setTypeface(typeface6);
                        fontPath = "fonts/f6.ttf";

                        break;
                    case 6:
                        Typeface typeface7 = Typeface.createFromAsset(getAssets(), "fonts/f7.ttf");

                        previewText.setTypeface(typeface7);
                        fontPath = "fonts/f7.ttf";

                        break;
                    case 7:
                        Typeface typeface8 = Typeface.createFromAsset(getAssets(), "fonts/f8.ttf");

                        previewText.setTypeface(typeface8);
                        fontPath = "fonts/f8.ttf";
                        break;

                    case 8:
                        Typeface typeface9 = Typeface.createFromAsset(getAssets(), "fonts/f9.TTF");

                        previewText.setTypeface(typeface9);
                        fontPath = "fonts/f9.TTF";

                        break;
                    case 9:
                        Typeface typeface12 = Typeface.createFromAsset(getAssets(), "fonts/f12.TTF");

                        previewText.setTypeface(typeface12);
                        fontPath = "fonts/f12.TTF";

                        break;

                    case 10:
                        Typeface typeface13 = Typeface.createFromAsset(getAssets(), "fonts/f13.TTF");

                        previewText.setTypeface(typeface13);
                        fontPath = "fonts/f13.TTF";

                        break;
                    case 11:
                        Typeface typeface14 = Typeface.createFromAsset(getAssets(), "fonts/f14.ttf");

                        previewText.setTypeface(typeface14);
                        fontPath = "fonts/f14.ttf";

                        break;

                    case 12:
                        Typeface typeface15 = Typeface.createFromAsset(getAssets(), "fonts/f15.TTF");

                        previewText.setTypeface(typeface15);
                        fontPath = "fonts/f15.TTF";

                        break;

                    case 13:
                        Typeface typeface17 = Typeface.createFromAsset(getAssets(), "fonts/f17.TTF");

                        previewText.setTypeface(typeface17);
                        fontPath = "fonts/f17.TTF";

                        break;

                    case 14:
                        Typeface typeface20 = Typeface.createFromAsset(getAssets(), "fonts/f20.otf");

                        previewText.setTypeface(typeface20);
                        fontPath = "fonts/f20.otf";

                        break;
                    case 15:
                        Typeface typeface21 = Typeface.createFromAsset(getAssets(), "fonts/f21.ttf");

                        previewText.setTypeface(typeface21);
                        fontPath = "fonts/f21.ttf";

                        break;

                    case 16:
                        Typeface typeface22 = Typeface.createFromAsset(getAssets(), "fonts/f22.TTF");

                        previewText.setTypeface(typeface22);
                        fontPath = "fonts/f22.TTF";

                        break;

                    case 17:
                        Typeface typeface24 = Typeface.createFromAsset(getAssets(), "fonts/f24.TTF");

                        previewText.setTypeface(typeface24);
                        fontPath = "fonts/f24.TTF";

                        break;

                    case 18:
                        Typeface typeface25 = Typeface.createFromAsset(getAssets(), "fonts/f25.ttf");

                        previewText.setTypeface(typeface25);
                        fontPath = "fonts/f25.ttf";

                        break;

                    case 19:
                        Typeface typeface26 = Typeface.createFromAsset(getAssets(), "fonts/f26.TTF");

                        previewText.setTypeface(typeface26);
                        fontPath = "fonts/f26.TTF";

                        break;
                    case 20:
                        Typeface typeface27 = Typeface.createFromAsset(getAssets(), "fonts/f27.TTF");

                        previewText.setTypeface(typeface27);
                        fontPath = "fonts/f27.TTF";

                        break;

                    case 21:
                        Typeface typeface28 = Typeface.createFromAsset(getAssets(), "fonts/f28.TTF");

                        previewText.setTypeface(typeface28);
                        fontPath = "fonts/f28.TTF";

                        break;
                    case 22:
                        Typeface typeface29 = Typeface.createFromAsset(getAssets(), "fonts/f29.TTF");

                        previewText.setTypeface(typeface29);
                        fontPath = "fonts/f29.TTF";

                        break;
                    case 23:
                        Typeface typeface30 = Typeface.createFromAsset(getAssets(), "fonts/f30.TTF");

                        previewText.setTypeface(typeface30);
                        fontPath = "fonts/f30.TTF";

                        break;

                    // Reached for any position past 23, such as a cell the adapter offers beyond
                    // the cases above; it repeats case 0 with fonts/f1.ttf.
                    default:
                        Typeface typeface31 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");

                        previewText.setTypeface(typeface31);
                        fontPath = "fonts/f1.ttf";

                        break;

                }
            }
        });

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is skipped, so clearing the field leaves the last non-empty text in
                // the preview, and that older text is still what Done returns.
                if (!textInput.getText().toString().equalsIgnoreCase("")) {

                    previewText.setText(textInput.getText());
                }
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {


                // The dialog is assembled here step by step from the builder's public fields;
                // every view below has to be added before create() is called at the end of this
                // handler.
                ColorPickerDialogBuilder dialog = new ColorPickerDialogBuilder(Text_screenActivity.this);

                dialog.builder.setTitle("Choose color");

                // Only slot 0 is seeded; the other slots keep whatever the builder put there, and
                // the preview loop further down stops at the first null slot.
                dialog.initialColor[0] = pickerColor;

                ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);

                dialog.colorPickerView.setRenderer(renderer);

                dialog.colorPickerView.setDensity(12);
                OnColorSelectedListener wheelListener = new OnColorSelectedListener()
                {
                    @Override
                    public void onColorSelected(int color)
                    {
                        // Because this runs on each selection, textColor already holds the last
                        // touched colour before the user presses ok or cancel.
                        textColor = color;
                    }
                };

                // Registered directly on the picker view's listener list, so it fires on every
                // wheel selection, not only when ok is pressed.
                dialog.colorPickerView.colorSelectedListeners.add(wheelListener);

                ColorPickerClickListener listener = new ColorPickerClickListener(){};

                AlertDialog.Builder builder = dialog.builder;
                // The ok button is wired through PositiveButtonClickListener with an empty
                // ColorPickerClickListener; the colour this activity keeps is the one
                // wheelListener has stored.
                PositiveButtonClickListener positiveListener = new PositiveButtonClickListener(dialog,listener);

                builder.setPositiveButton("ok", positiveListener);

                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {}
                };
                // Cancel has an empty handler, so a colour wheelListener already put into
                // textColor stays there.
                dialog.builder.setNegativeButton("cancel", cancelListener);

                Context context = dialog.builder.getContext();

                ColorPickerView wheel = dialog.colorPickerView;
                Integer[] n = dialog.initialColor;
                // getStartOffset picks which slot of the initial colours is preselected; the wheel
                // starts at that slot's colour, or white if the slot is null.
                int preselect = dialog.getStartOffset(n);
                wheel.initialColors = n;
                wheel.colorSelection = preselect;
                Integer initialSelection = n[preselect];
                wheel.setInitialColor(initialSelection == null ? Color.WHITE : initialSelection, true);

                // Each optional part is added to pickerContainer in this order (lightness slider,
                // alpha slider, hex field, preview row), which is the order they sit in the
                // container; whether each appears depends on the builder's flags.
                if (dialog.isLightnessSliderEnabled) {
                    // Instantiate and add Lightness slider.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    dialog.lightnessSlider = new LightnessSlider(context);
                    dialog.lightnessSlider.setLayoutParams(params);
                    dialog.pickerContainer.addView(dialog.lightnessSlider); // add lightness slider
                    // The slider is attached to the picker view and then seeded from getStartColor
                    // with the same initial colours the wheel was given.
                    dialog.colorPickerView.setLightnessSlider(dialog.lightnessSlider);
                    // Initialize using color.
                    dialog.lightnessSlider.setColor(dialog.getStartColor(dialog.initialColor));
                }

                if (dialog.isAlphaSliderEnabled) {
                    // Instantiate and add Alpha slider.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    dialog.alphaSlider = new AlphaSlider(context);
                    dialog.alphaSlider.setLayoutParams(params);
                    dialog.pickerContainer.addView(dialog.alphaSlider); // add alpha slider
                    // Same pattern as the lightness slider: attach the slider to the picker view
                    // first, then seed it from the start colour.
                    dialog.colorPickerView.setAlphaSlider(dialog.alphaSlider);
                    // Initialize using color.
                    dialog.alphaSlider.setColor(dialog.getStartColor(dialog.initialColor));
                }

                if (dialog.isColorEditEnabled) {
                    // Instantiate and add input EditText for hexadecimal representation of color.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialog.colorEdit = (EditText)View.inflate(context, R.layout.picker_edit, null);
                    EditText txt_hex = dialog.colorEdit;
                    // Set input filter to text caps.
                    txt_hex.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
                    // And all lines to one line.
                    txt_hex.setSingleLine();
                    // The hex field is built, filled and bound to the picker below, but stays
                    // hidden.
                    txt_hex.setVisibility(View.GONE);
                    // Initialize the max length of text input (+2 if has alpha value).
                    int maxLength;
                    // 7 characters fit an RGB hex string; the alpha slider adds two alpha digits,
                    // giving 9.
                    maxLength = dialog.isAlphaSliderEnabled ? 9 : 7;
                    txt_hex.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
                    dialog.pickerContainer.addView(txt_hex, params);
                    // The field starts with the start colour in hex, including alpha digits only
                    // when the alpha slider is on.
                    txt_hex.setText(Utils.getHexString(dialog.getStartColor(dialog.initialColor), dialog.isAlphaSliderEnabled));
                    dialog.colorPickerView.setColorEdit(txt_hex);
                }
                if (dialog.isPreviewEnabled) {
                    // Instantiate and add preview boxes.
                    dialog.colorPreview = (LinearLayout)View.inflate(context, R.layout.color_preview, null);
                    // The row is hidden while its boxes are added and shown again once they are
                    // all in.
                    dialog.colorPreview.setVisibility(View.GONE);
                    dialog.pickerContainer.addView(dialog.colorPreview);

                    // Example: with slot 0 set to white and slot 1 null, the loop adds one white
                    // box and then stops.
                    if (dialog.initialColor.length != 0) {
                        // At most dialog.pickerCount boxes are added, one per color counted from the
                        // start of n.
                        for (int index = 0; index < dialog.initialColor.length && index < dialog.pickerCount; index++) {
                            // stop at the first empty slot
                            if (dialog.initialColor[index] == null) {
                                break;
                            }
                            LinearLayout colorPreview = (LinearLayout)View.inflate(context, R.layout.color_selector, null);
                            ImageView image = (ImageView) colorPreview.findViewById(R.id.image_preview);
                            image.setImageDrawable(new ColorDrawable(dialog.initialColor[index])); // filling color
                            dialog.colorPreview.addView(colorPreview);  // add view in your view group
                        }
                    }
                    else {
                        ImageView imgPreview = (ImageView)View.inflate(context, R.layout.color_selector, null);
                        imgPreview.setImageDrawable(new ColorDrawable(Color.WHITE));
                    }

                    dialog.colorPreview.setVisibility(View.VISIBLE);
                    ColorPickerView wheel2 = dialog.colorPickerView;
                    LinearLayout preview = dialog.colorPreview;
                    // getStartOffset is asked again so the highlighted box matches the slot the
                    // wheel was preselected to; a null result counts as slot 0.
                    Integer selection = dialog.getStartOffset(dialog.initialColor);
                    Integer position = selection;
                    if (preview != null) {
                        wheel2.colorPreview = preview;
                        if (position == null) position = 0;
                        int count = preview.getChildCount();
                        // Boxes are wired only when at least one exists and the row is visible,
                        // which the setVisibility call just above ensures.
                        if (count != 0 && preview.getVisibility() == View.VISIBLE) {
                            for (int index = 0; index < count; index++) {
                                View child = preview.getChildAt(index);
                                if (child instanceof LinearLayout) {
                                    LinearLayout layout = (LinearLayout) child;  // get view in your layout
                                    if (index == position) {
                                        // Only the preselected box gets a white background; the
                                        // others keep their inflated look.
                                        layout.setBackgroundColor(Color.WHITE);  // if is preselected, you can define anything to highlight the selected color
                                    }
                                    ImageView image = (ImageView)layout.findViewById(R.id.image_preview); // get the preview
                                    image.setClickable(true);
                                    // Each box carries its own index as its tag while sharing one
                                    // kind of click listener bound to the wheel, so the tag is
                                    // what tells the boxes apart.
                                    image.setTag(index);  // the number of color
                                    image.setOnClickListener(new ColorPreviewClickListener(wheel2));
                                }
                            }
                        }
                    }
                }
                // The dialog is created only now, after every optional view is in pickerContainer.
                dialog.builder.create().show();
            }

        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A non-null savedFont means a font cell was tapped at least once; until then Done
                // only shows a toast and the screen stays open.
                if(savedFont == null){
                    Toast.makeText(Text_screenActivity.this, "Please select Text", Toast.LENGTH_SHORT).show();

                }else {

                    // The launch intent is reused as the result, so it also returns whatever
                    // extras it arrived with, plus "pass" (preview text), "color" (colour int) and
                    // "fonts" (asset path).
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("pass", previewText.getText().toString());
                    bundle.putInt("color", textColor);
                    bundle.putString("fonts", fontPath);

                    intent.putExtras(bundle);

                    setResult(RESULT_OK, intent);
                    Text_screenActivity.this.finish();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // gets no text, colour or font.
                Text_screenActivity.this.finish();
            }
        });

    }
}
