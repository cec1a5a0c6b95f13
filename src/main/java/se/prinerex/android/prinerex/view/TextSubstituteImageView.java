/*
 * Image view that, when it has no drawable, paints a filled circle in its color and optionally
 * centers a substitute text over it. Style values come from XML attributes or defaults, and
 * ensureValues swaps them all for defaults if any one is missing. Bounds, paints and the text
 * position are cached lazily for drawing. Style setters clear all of these caches, while
 * setSubstituteText and size changes clear only what depends on them. The cleared values are
 * rebuilt at the next onDraw.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.view.font.CustomTypeface;

public class TextSubstituteImageView extends AppCompatImageView
{
   /**
    * Style fields; a zero color or a non-positive size counts as unset for ensureValues.
    */
   private Typeface typeface;
   private float textSize;
   private int textColor;
   private int color;

   /**
    * Lazily built drawing caches; null means they are rebuilt on next use.
    */
   private Rect _bounds;
   private Paint _backgroundPaint;
   private TextPaint _textPaint;

   private String substituteText;
   /**
    * Cached text position, null until onDraw computes it from the current text paint and bounds.
    */
   private PointF textLocation;

   public TextSubstituteImageView(Context context)
   {
      super(context);

      init();
      // Without attributes there is nothing to parse, so defaults are applied directly.
      setDefaultValues();
   }

   public TextSubstituteImageView(Context context, AttributeSet attributes)
   {
      super(context, attributes);

      init();
      parseAttributes(context, attributes);
   }

   public TextSubstituteImageView(Context context, AttributeSet attributes, int defaultStyle)
   {
      super(context, attributes, defaultStyle);
      init();
      parseAttributes(context, attributes);
   }

   // Internal

   private void init()
   {
      // Makes sure onDraw is called for this view.
      setWillNotDraw(false);

      Paint paint = new Paint();
      paint.setAntiAlias(true);

      // The anti-aliased paint is applied when the hardware layer is composited.
      setLayerType(LAYER_TYPE_HARDWARE, paint);
   }

   private void parseAttributes(Context context, AttributeSet attributes)
   {
      TypedArray parsedAttributes = context.getTheme().obtainStyledAttributes(attributes, R.styleable.TextSubstituteImageView, 0, 0);

      try {
         // -1 marks an absent typeface attribute; typeface then stays null and ensureValues falls
         // back to defaults.
         int typefaceIdentifier = parsedAttributes.getInt(R.styleable.TextSubstituteImageView_customTypeface, -1);
         if (typefaceIdentifier != -1) {
            this.typeface = CustomTypeface.fromIdentifier(typefaceIdentifier).getTypeface(context);
         }

         // An absent size yields -1 and absent colors yield 0, and any of these makes ensureValues
         // apply defaults.
         this.textSize = parsedAttributes.getDimension(R.styleable.TextSubstituteImageView_substituteTextSize, -1.0f);
         this.textColor = parsedAttributes.getColor(R.styleable.TextSubstituteImageView_substituteTextColor, 0);
         this.color = parsedAttributes.getColor(R.styleable.TextSubstituteImageView_substituteColor, 0);
      } catch (Exception e) {
         // Falls back to the defaults on any configuration error.
         setDefaultValues();
      } finally {
         // Recycled in finally so the TypedArray is returned even when parsing throws, and
         // ensureValues runs on both paths.
         parsedAttributes.recycle();
         ensureValues();
      }
   }

   public void setDefaultValues()
   {
      Context context = getContext();
      Resources resources = context.getResources();
      this.typeface = CustomTypeface.PRIMARY_EXTRA_LIGHT.getTypeface(context);
      this.textSize = resources.getDimension(R.dimen.default_primary_detail_text);
      this.textColor = resources.getColor(R.color.primary_light_text);
      this.color = resources.getColor(R.color.accent_dampened);
   }

   private void ensureValues()
   {
      // All four values are replaced together. For example, a text size of 14 set in XML is lost
      // when only the color is missing.
      if (this.typeface == null || this.textSize <= 0.0f || this.textColor == 0 || this.color == 0) {
         setDefaultValues();
      }
   }

   public void setColor(int color)
   {
      this.color = color;
      // Clears every cache so the background paint picks up the new color at the next draw.
      invalidateCache();
   }

   public int getColor()
   {
      return this.color;
   }

   public void setTypeface(Typeface typeface)
   {
      this.typeface = typeface;
      invalidateCache();
   }

   public Typeface getTypeface()
   {
      return this.typeface;
   }

   public void setTextSize(float textSize)
   {
      this.textSize = textSize;
      invalidateCache();
   }

   public float getTextSize()
   {
      return this.textSize;
   }

   public void setTextColor(int textColor)
   {
      this.textColor = textColor;
      invalidateCache();
   }

   public int getTextColor()
   {
      return this.textColor;
   }

   public void setSubstituteText(String substituteText)
   {
      this.substituteText = substituteText;
      // Only the text location is reset; the paints and bounds stay valid for new text.
      invalidateTextLocation();
   }

   public String getSubstituteText()
   {
      return this.substituteText;
   }

   public boolean hasDrawable()
   {
      return getDrawable() != null;
   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      // A drawable takes priority; the circle and text are drawn only when there is none.
      if (hasDrawable()) {
         super.onDraw(canvas);
      } else {
         // Bounds are computed once and reused until a style setter or a size change clears the
         // cache.
         Rect bounds = getBounds();

         float xCenter = bounds.centerX();
         float yCenter = bounds.centerY();
         float radius = DrawableUtilities.getLargestDimension(bounds) / 2.0f;

         canvas.drawCircle(xCenter, yCenter, radius, getBackgroundPaint());

         // With no text only the circle is drawn.
         if (this.substituteText == null) return;

         TextPaint textPaint = getTextPaint();
         if (this.textLocation == null) {
            // Computed once and then reused until setSubstituteText, a style setter or
            // onSizeChanged clears it.
            this.textLocation = DrawableUtilities.getCenteredTextLocation(textPaint, bounds);
         }
         canvas.drawText(this.substituteText, this.textLocation.x, this.textLocation.y, textPaint);
      }
   }

   private void invalidateCache()
   {
      this._bounds = null;
      this._backgroundPaint = null;
      this._textPaint = null;

      invalidateTextLocation();
   }

   private void invalidateTextLocation()
   {
      this.textLocation = null;
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
   {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Paints keep their values across size changes, so only the bounds and the text location are
      // dropped.
      this._bounds = null;
      invalidateTextLocation();
   }

   private Rect getBounds()
   {
      if (this._bounds == null) {
         this._bounds = ViewUtilities.extractBounds(this);
      }
      return this._bounds;
   }

   private Paint getBackgroundPaint()
   {
      if (this._backgroundPaint == null) {
         this._backgroundPaint = new Paint();
         this._backgroundPaint.setStyle(Paint.Style.FILL);
         this._backgroundPaint.setAntiAlias(true);
         this._backgroundPaint.setColor(this.color);
      }
      return this._backgroundPaint;
   }

   private TextPaint getTextPaint()
   {
      if (this._textPaint == null) {
         this._textPaint = new TextPaint();
         this._textPaint.setTextAlign(Paint.Align.CENTER);
         this._textPaint.setAntiAlias(true);
         this._textPaint.setTypeface(this.typeface);
         this._textPaint.setTextSize(this.textSize);
         this._textPaint.setColor(this.textColor);
      }

      return this._textPaint;
   }
}
