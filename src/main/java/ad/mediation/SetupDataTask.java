package ad.mediation;

public final class SetupDataTask extends BaseTask {
    public final SetupOwner owner;
    public final JsonHolder data;

    public SetupDataTask(SetupOwner owner2, JsonHolder data2) {
        this.owner = owner2;
        this.data = data2;
    }

    @Override
    public final void execute() {
        owner.loader.load(owner.prefix + this.data.id);
    }
}
