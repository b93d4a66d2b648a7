package unnamed;

/**
 * A timed event source driven by the scheduler: started once, advanced step by step, and
 * finished by tick.
 */
public interface Source {
    void start();

    void tick();

    void advance(int step, int offset);

    boolean isFinished();

    boolean needsClock();
}
