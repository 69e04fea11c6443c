package ad.mediation;

public final class LongBox extends BaseBox {

    public LongBox(Long value) {
        super(value);
    }
}
