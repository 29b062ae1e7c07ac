package q7;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** Stands in for kotlinx.coroutines.JobImpl. */
public class r0_2 extends JobImpl implements o0_2 {
    public r0_2(Job parent) {
        super(parent);
    }
}
