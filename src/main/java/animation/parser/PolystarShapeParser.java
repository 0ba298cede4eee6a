/*
 * Reads one polystar shape object from animation JSON by walking its keys once and collecting each
 * recognised value into a local variable, then builds a PolystarShape from them. Scalar fields
 * (name, type, hidden flag) are read directly from the reader, while animated fields are handed to
 * AnimatableValueParsers and PointValueParser along with the shared composition. Keys not listed
 * in FIELD_NAMES fall to the default branch.
 */
package animation.parser;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.PolystarShape.Type;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Options;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePointValue;
import composition.Composition;

import java.io.IOException;

class PolystarShapeParser {
    /**
     * Cases 0 to 9 in the switch below follow the order of these ten keys, so the list and the
     * switch must change together.
     */
    private static final Options FIELD_NAMES = Options.of(
            "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    static PolystarShape parse(
            JsonReader jsonReader, Composition compositionObj) throws IOException {
        String name = null;
        Type type = null;
        AnimatableFloatValue points = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        // If a key appears twice the later value overwrites the earlier one; fields whose keys
        // never appear stay null, and hidden stays false.
        while (jsonReader.f()) {
            switch (jsonReader.o(FIELD_NAMES)) {
                case 0:
                    name = jsonReader.k();
                    break;
                case 1:
                    int typeInt = jsonReader.i();
                    type = Type.forValue(typeInt);
                    break;
                case 2:
                    points = AnimatableValueParsers.parseFloat(jsonReader, compositionObj, false);
                    break;
                case 3:
                    position = PointValueParser.parsePoint(jsonReader, compositionObj);
                    break;
                case 4:
                    rotation = AnimatableValueParsers.parseFloat(jsonReader, compositionObj, false);
                    break;
                case 5:
                    // Only the two radius fields use the two-argument parseFloat overload; the
                    // other float fields pass false explicitly.
                    outerRadius = AnimatableValueParsers.parseFloat(jsonReader, compositionObj);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParsers.parseFloat(jsonReader, compositionObj, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParsers.parseFloat(jsonReader, compositionObj);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParsers.parseFloat(jsonReader, compositionObj, false);
                    break;
                case 9:
                    hidden = jsonReader.g();
                    break;
                default:
                    jsonReader.p();
                    jsonReader.q();
            }
        }

        // Arguments go in constructor order, with inner radius before outer radius, which differs
        // from the key order above.
        return new PolystarShape(
                name, type, points, position, rotation, innerRadius,
                outerRadius, innerRoundedness, outerRoundedness, hidden);
    }

}
