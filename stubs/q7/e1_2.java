package q7;

import kotlinx.coroutines.Job;

/** Stands in for kotlinx.coroutines.SupervisorJobImpl: a failing child does not cancel this job. */
public class e1_2 extends r0_2 {
    public e1_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
