/*
 * Draws a piece of text as an Android Drawable sized to that text. The constructor reads text
 * size, typeface, style and color from the theme's textAppearance. Each setter then changes the
 * shared TextPaint and calls updateLayout, which rebuilds a StaticLayout and stores its size in
 * textBounds for the intrinsic width and height. Text color follows drawable state through a
 * ColorStateList. draw shifts to the bounds origin and paints the layout, or draws the text along
 * path when one is set.
 */
package com.talletia.iptvclient.android.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class StyledTextDrawable extends Drawable {
	/**
	 * Read first from the theme to find which text appearance style applies.
	 */
	private static final int[] APPEARANCE_ATTRS = {
		android.R.attr.textAppearance,
	};

	/**
	 * Order matters: the constructor's switch maps indexes 0 to 3 onto these entries, in this
	 * order: size, typeface, style, color.
	 */
	private static final int[] TEXT_ATTRS = {
		android.R.attr.textSize,
		android.R.attr.typeface,
		android.R.attr.textStyle,
		android.R.attr.textColor,
	};

	/**
	 * When non-null, updateLayout builds no layout and draw renders the text along this path.
	 */
	private Path path;
	/**
	 * Holds the layout size after updateLayout, or the drawable bounds after onBoundsChange; when
	 * empty, no intrinsic size is reported.
	 */
	private Rect textBounds;
	private ColorStateList textColors;
	private StaticLayout layout;
	private CharSequence text;
	private TextPaint paint;
	private Resources resources;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

	public StyledTextDrawable(Context context) {
		text = "";

		resources = context.getResources();
		textBounds = new Rect();
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.density = resources.getDisplayMetrics().density;
		paint.setDither(true);

		// Default values of parameters.
		int intTextStyle = -1;
		// Fallback of 15 used as raw pixels by setTextSizePx when the appearance defines no
		// textSize.
		int intTextSize = 15;
		int intTypeface = -1;
		ColorStateList tintColorList = null;

		final TypedArray appearance =
				context.getTheme().obtainStyledAttributes(APPEARANCE_ATTRS);
		final int textAppearanceId =
				appearance.getResourceId(0, -1);
		// Recycled as soon as the id is read, because TypedArrays are pooled.
		appearance.recycle();
		final TypedArray textAppearance = (textAppearanceId != -1) ?
				context.obtainStyledAttributes(textAppearanceId, TEXT_ATTRS) : null;
		if (textAppearance != null) {
			// getIndexCount counts only the attributes the style actually defines, so unset ones
			// keep the defaults above.
			for (int i = 0; i < textAppearance.getIndexCount(); i++) {
				final int attr = textAppearance.getIndex(i);
				switch (attr) {
				case 0:
					// getDimensionPixelSize converts sp or dp values into whole pixels.
					intTextSize = textAppearance.getDimensionPixelSize(attr, intTextSize);
					break;
				case 1:
					intTypeface = textAppearance.getInt(attr, intTypeface);
					break;
				case 2:
					intTextStyle = textAppearance.getInt(attr, intTextStyle);
					break;
				case 3:
					tintColorList = textAppearance.getColorStateList(attr);
					break;
				}
			}
			textAppearance.recycle();
		}

		if (tintColorList == null) {
			// Falls back to opaque black when the appearance has no textColor.
			tintColorList = ColorStateList.valueOf(0xff000000);
		}

		// Both calls already run updateLayout or invalidateSelf during construction; with text
		// still "" the layout has zero width.
		setTextColor(tintColorList);
		setTextSizePx(intTextSize);

		// Map the XML typeface value to a Typeface.
		Typeface typeface = null;
		// Values 1, 2 and 3 follow the XML typeface enum (sans, serif, monospace); any other value
		// leaves null, so the default face is used.
		switch (intTypeface) {
		case 1:
			typeface = Typeface.SANS_SERIF;
			break;
		case 2:
			typeface = Typeface.SERIF;
			break;
		case 3:
			typeface = Typeface.MONOSPACE;
			break;
		default:
			break;
		}
		setTypefaceStyle(typeface, intTextStyle);
	}

	public void setText(CharSequence text) {
		// Null becomes "" so that Layout and drawTextOnPath never receive null.
		this.text = (text == null) ? "" : text;

		updateLayout();
	}

	public void setTextSize(int unit, float size) {
		// For example, unit COMPLEX_UNIT_SP and size 12 with a scaled density of 2 give 24 px.
		setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
	}

	private void setTextSizePx(float size) {
		// Skips the relayout when the size is unchanged.
		if (size != paint.getTextSize()) {
			paint.setTextSize(size);

			updateLayout();
		}
	}

	public void setTypeface(Typeface tf) {
		if (paint.getTypeface() != tf) {
			paint.setTypeface(tf);

			updateLayout();
		}
	}

	public void setTypefaceStyle(Typeface typeface, int style) {
		if (style > 0) {
			Typeface tf;
			if (typeface == null) {
				tf = Typeface.defaultFromStyle(style);
			} else {
				tf = Typeface.create(typeface, style);
			}

			setTypeface(tf);

			// fake holds the requested style bits that the resolved font lacks: style BOLD_ITALIC
			// (3) on a font whose getStyle is BOLD (1) leaves 2, so italic is simulated by a -0.25
			// skew and bold is not faked.
			final int fake = style & ~(tf != null ? tf.getStyle() : 0);
			paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
			paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
		} else {
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);
			setTypeface(typeface);
		}
	}

	public void setTextColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}

	public void setTextColor(ColorStateList colors) {
		this.textColors = colors;

		// Invalidates only when the color for the current state actually changes the paint.
		if (updateColorForState(getState())) {
			invalidateSelf();
		}
	}

	private void updateLayout() {
		if (path != null) {
			layout = null;
			textBounds.setEmpty();
		} else {
			// The width is the unwrapped text width rounded up, so each paragraph fits on one
			// line; newlines in the text still start new lines.
			final int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
			// A spacing multiplier of 1 and extra spacing of 0 keep the font's own line height;
			// false leaves out font padding.
			layout = new StaticLayout(
					text, paint, width, alignment, 1, 0, false);

			textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
		}

		invalidateSelf();
	}

	private boolean updateColorForState(int[] state) {
		// White is used when the list has no color for the given state.
		final int newValue = textColors.getColorForState(state, Color.WHITE);
		final int oldValue = paint.getColor();
		if (oldValue != newValue) {
			paint.setColor(newValue);

			return true;
		}

		return false;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// After setBounds, the intrinsic size reports these bounds rather than the measured text,
		// until the next updateLayout.
		textBounds.set(bounds);
	}

	@Override
	public boolean isStateful() {
		// textColors is never null here, because the constructor always sets it.
		return textColors.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		// Returning true asks the framework to redraw; it is false when the state maps to the same
		// color.
		if (updateColorForState(state)) {
			return true;
		}

		return false;
	}

	@Override
	public int getIntrinsicHeight() {
		// -1 tells callers that there is no intrinsic height.
		return textBounds.isEmpty() ? -1 : textBounds.bottom - textBounds.top;
	}

	@Override
	public int getIntrinsicWidth() {
		return textBounds.isEmpty() ? -1 : textBounds.right - textBounds.left;
	}

	@Override
	public void draw(Canvas canvas) {
		final Rect bounds = getBounds();
		// Saving and restoring keeps the translation from leaking into later drawing on the same
		// canvas.
		final int saveCount = canvas.save();
		canvas.translate(bounds.left, bounds.top);
		if (path == null) {
			layout.draw(canvas);
		} else {
			canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
		}
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void setAlpha(int alpha) {
		// Only the paint changes here; no invalidateSelf is issued.
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}

	@Override
	public int getOpacity() {
		// Translucent, because the text covers only part of the bounds and alpha can be lowered.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (paint.getColorFilter() != cf) {
			paint.setColorFilter(cf);
		}
	}
}
