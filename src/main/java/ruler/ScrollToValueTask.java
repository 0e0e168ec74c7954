package ruler;

import com.pellania.changecolor.views.RulerDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Run on the ruler's next layout: scrolls so that {@code value} (in shown units) sits under the indicator. */
public final class ScrollToValueTask extends Lambda<Unit> implements Function0<Unit> {
    public final float value;
    public final RulerDecimal ruler;

    public ScrollToValueTask(float value, RulerDecimal ruler) {
        super(0);
        this.value = value;
        this.ruler = ruler;
    }

    @Override
    public final Unit invoke() {
        RulerDecimal ruler = this.ruler;
        int offset = Math.round(value * ruler.valueScale) - ruler.startValue;
        ruler.scrollOffset = ruler.valueToScroll(offset);
        ruler.clampScroll();
        return Unit.INSTANCE;
    }
}
