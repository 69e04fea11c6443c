package ad.mediation;

public final class CacheClearTask extends BaseTask {
    public final CacheOwner owner;

    public CacheClearTask(CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.cache.clear();
    }
}
