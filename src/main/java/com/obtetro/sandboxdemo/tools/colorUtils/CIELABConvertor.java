/*
 * Converts ARGB ints to CIELAB and back through AndroidX ColorUtils, and computes a
 * CIEDE2000-style difference between two LabColor values. deltaE calls lightnessDelta,
 * chromaDelta, hueDelta and rotationTerm in that order, and the order is required. chromaDelta
 * fills MutableDouble holders with the scaled a* values and chromas that hueDelta reads. hueDelta
 * then fills the mean chroma and mean hue that rotationTerm reads. All angles are handled in
 * radians.
 */
package com.obtetro.sandboxdemo.tools.colorUtils;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.math.BigDecimal;

public class CIELABConvertor {
   /**
    * Defaults are an opaque alpha of 255, with the other channels at zero.
    */
   static class LabColor {
      // This is a holder for a color in the CieLab color system.
      double alpha = 255, lightness = 0, aStar = 0, bStar = 0;
   }

   static LabColor rgbToLab(int color) {
      // RGB -> CIELab
      double[] floats = new double[3];
      // colorToLAB fills lightness, a* and b* but ignores alpha, so alpha is copied separately
      // below.
      ColorUtils.colorToLAB(color, floats);
      // CIELab numbers
      LabColor labcolor1 = new LabColor();
      labcolor1.alpha = Color.alpha(color);
      labcolor1.lightness = floats[0];
      labcolor1.aStar = floats[1];
      labcolor1.bStar = floats[2];
      return labcolor1;
   }

   /**
    * Alpha is cast to int, so any fractional part is dropped.
    */
   static int labToRgb(LabColor labcolor1) {
      // CIELab -> RGB, keeping the stored alpha
      return ColorUtils.setAlphaComponent(ColorUtils.LABToColor(labcolor1.lightness, labcolor1.aStar, labcolor1.bStar), (int) labcolor1.alpha);
   }

   static double lightnessDelta(LabColor color1, LabColor color2) {
      // Lightness term
      final double lightnessTerm = 1;
      double lightnessAvg = (color1.lightness + color2.lightness) / 2.0;
      double xLightness = (color2.lightness - color1.lightness);
      double xLightnessHyp = Math.pow(lightnessAvg - 50, 2);
      // With lightness 40 and 60, the average is 50, the squared offset is 0 and the divisor is 1,
      // so the result is 20; averages far from 50 shrink the result.
      xLightness /= (lightnessTerm * (1 + (0.015 * xLightnessHyp / Math.sqrt(20 + xLightnessHyp))));
      return xLightness;
   }

   static double chromaDelta(LabColor color1, LabColor color2, MutableDouble hPrime1,
                             MutableDouble hPrime2, MutableDouble cPrime1, MutableDouble cPrime2) {
      // Chroma term
      double cBar = (Math.sqrt(color1.aStar * color1.aStar + (color1.bStar * color1.bStar))
            + Math.sqrt(color2.aStar * color2.aStar + (color2.bStar * color2.bStar))) / 2;
      // Scales a*: a cBar of 0 gives a factor of 1.5, and the factor falls toward 1 as cBar grows.
      double xChromaA = 1 + 0.5 * (1 - Math.sqrt(Math.pow(cBar, 7) / (Math.pow(cBar, 7) + 6103515625.0)));
      // hPrime1 and hPrime2 receive these scaled a* values, which hueDelta reads.
      hPrime1.setValue(xChromaA * color1.aStar);
      hPrime2.setValue(xChromaA * color2.aStar);
      cPrime1.setValue(Math.sqrt((hPrime1.doubleValue() * hPrime1.doubleValue()) + (color1.bStar * color1.bStar)));
      cPrime2.setValue(Math.sqrt((hPrime2.doubleValue() * hPrime2.doubleValue()) + (color2.bStar * color2.bStar)));
      double cPrimeBar = (cPrime1.doubleValue() + cPrime2.doubleValue()) / 2;
      double xChromaB = 1 + (0.045 * cPrimeBar);
      return (cPrime2.doubleValue() - cPrime1.doubleValue()) / (1 * xChromaB);
   }

   static double hueDelta(LabColor color1, LabColor color2, Number hPrime1, Number hPrime2, Number cPrime1, Number cPrime2, MutableDouble cPrimeBar, MutableDouble hPrimeBar) {
      // Hue term
      double TWO_PI = toRadians(360);
      double ONE_EIGHTY_DEG_IN_RAD = toRadians(180);

      double xHueA;
      double xHueB;
      double dhPrime3 = 0.0D;
      double cPrimeProduct = cPrime1.doubleValue() * cPrime2.doubleValue();
      // Comparing with BigDecimal.ZERO acts as an exact-zero test on the double.
      boolean bZero1 = BigDecimal.ZERO.equals(new BigDecimal(color1.bStar));

      if (bZero1 && BigDecimal.ZERO.equals(new BigDecimal(hPrime1.doubleValue()))) {
         xHueA = 0;
      } else {
         // The hue angle comes from b* and the scaled a*, and is moved into the range 0 to 2π when
         // atan2 returns a negative angle.
         xHueA = Math.atan2(color1.bStar, hPrime1.doubleValue());
         if (xHueA < 0)
            xHueA += TWO_PI;
      }

      if (BigDecimal.ZERO.equals(new BigDecimal(color2.bStar)) && BigDecimal.ZERO.equals(new BigDecimal(hPrime2.doubleValue()))) {
         xHueB = 0;
      } else {
         xHueB = Math.atan2(color2.bStar, hPrime2.doubleValue());
         if (xHueB < 0)
            xHueB += TWO_PI;
      }
      boolean cPrimeProductZero = BigDecimal.ZERO.equals(new BigDecimal(cPrimeProduct));

      // The hue difference stays 0 when either chroma is 0. Otherwise it is wrapped into ±π: hues
      // of 340° and 10° give −330°, which becomes 30°.
      if (!cPrimeProductZero) {
         dhPrime3 = (xHueB - xHueA);
         if (dhPrime3 < -ONE_EIGHTY_DEG_IN_RAD)
            dhPrime3 += TWO_PI;
         else if (dhPrime3 > ONE_EIGHTY_DEG_IN_RAD)
            dhPrime3 -= TWO_PI;
      }

      // The hue difference is taken as a chord: 2·sqrt(C1·C2)·sin(Δh/2).
      double xHueC = 2 * Math.sqrt(cPrimeProduct) * Math.sin(dhPrime3 / 2);
      double hPrimeSum = xHueA + xHueB;

      boolean cPrimeProduct2Zero = BigDecimal.ZERO.equals(new BigDecimal(cPrime1.doubleValue() * cPrime2.doubleValue()));
      if (cPrimeProduct2Zero) {
         hPrimeBar.setValue(hPrimeSum);
      } else {
         // For 340° and 10°, the gap exceeds 180° and the sum of 350° is below 2π, so the mean is
         // (350° + 360°)/2 = 355° rather than 175°.
         if (!(Math.abs(xHueA - xHueB) <= ONE_EIGHTY_DEG_IN_RAD)) {
            if (hPrimeSum < TWO_PI) {
               hPrimeBar.setValue((hPrimeSum + TWO_PI) / 2);
            } else {
               hPrimeBar.setValue((hPrimeSum - TWO_PI) / 2);
            }
         } else {
            hPrimeBar.setValue(hPrimeSum / 2);
         }
      }

      cPrimeBar.setValue((cPrime1.doubleValue() + cPrime2.doubleValue()) / 2);
      // A hue-dependent weight built from four cosines of the mean hue.
      double xHueD = 1 - (0.17 * Math.cos(hPrimeBar.doubleValue() - toRadians(30))) + (0.24 * Math.cos(2 * hPrimeBar.doubleValue()))
            + (0.32 * Math.cos((3 * hPrimeBar.doubleValue()) + toRadians(6)))
            - (0.2 * Math.cos((4 * hPrimeBar.doubleValue()) - toRadians(63)));
      // The hue difference is divided by 1 + 0.015 · mean chroma · that weight.
      return xHueC / (1 * (1 + 0.015 * cPrimeBar.doubleValue() * xHueD));
   }

   /**
    Mutable double container used as an out parameter
    */
   static class MutableDouble  extends  Number {
      private static final long serialVersionUID = -8826262264116498065L;
      private double value;

      public MutableDouble(double value){
         this.value = value;
      }

      public MutableDouble(){
         this(0);
      }

      public void setValue(double aValue) {
         this.value = aValue;
      }

      @Override
      public int intValue() {
         // Truncates toward zero.
         return (int)this.value;
      }

      @Override
      public long longValue() {
         return (long)this.value;
      }

      @Override
      public float floatValue() {
         return (float)this.value;
      }

      @Override
      public double doubleValue() {
         return this.value;
      }
   }

   private static final double toRadians(double angleInDegrees) {
      return angleInDegrees * (Math.PI / 180.0D);
   }

   static double rotationTerm(Number cPrimeBar, Number hPrimeBar, double deltaChroma, double deltaHue) {
      // Rotation term
      double xRotA;
      double xRotB;
      // Peaks at 30° when the mean hue is 275°, and drops to e^-1 of that peak at 25° to either
      // side.
      xRotA = toRadians(30) * Math.exp(-Math.pow((hPrimeBar.doubleValue() - toRadians(275)) / toRadians(25), 2));
      xRotB = 2 * Math.sqrt(Math.pow(cPrimeBar.doubleValue(), 7) / (Math.pow(cPrimeBar.doubleValue(), 7) + 6103515625.0));
      // Multiplies the chroma and hue differences, so it is 0 whenever either one is 0.
      double rot = -Math.sin(2 * xRotA) * xRotB * deltaChroma * deltaHue;
      return rot;
   }

   // CIEDE2000 color difference with kL = kC = kH = 1, returned squared (no square root taken).
   static double deltaE(LabColor color1, LabColor color2) {
      double lightnessTerm = lightnessDelta(color1, color2);

      MutableDouble hPrime1 = new MutableDouble();
      MutableDouble hPrime2 = new MutableDouble();
      MutableDouble cPrime1 = new MutableDouble();
      MutableDouble cPrime2 = new MutableDouble();
      double chromaTerm = chromaDelta(color1, color2, hPrime1, hPrime2, cPrime1, cPrime2);

      MutableDouble cPrimeBar = new MutableDouble();
      MutableDouble hPrimeBar = new MutableDouble();
      double hueTerm = hueDelta(color1, color2, hPrime1, hPrime2, cPrime1, cPrime2, cPrimeBar, hPrimeBar);

      double rotationTerm = rotationTerm(cPrimeBar, hPrimeBar, chromaTerm, hueTerm);

      // The rotation term is added as it is, not squared, and it can be negative.
      return Math.pow(lightnessTerm, 2)
            + Math.pow(chromaTerm, 2)
            + Math.pow(hueTerm, 2)
            + rotationTerm;
   }
}
