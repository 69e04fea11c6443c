package ad.mediation;

public final class IdleTask extends BaseTask {

    public final IdleOwner owner;

    public IdleTask(IdleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.controller.callbacks.getClass();
    }
}
