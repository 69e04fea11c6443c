package ad.mediation;

public final class ReportEntry {
    public final int count;
    public final String it;

    public ReportEntry(String doctype, int count) {
        this.count = count;
        this.it = doctype;
    }
}
