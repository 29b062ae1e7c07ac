package f2;

import kotlinx.coroutines.Job;

/** Stands in for the holder of kotlinx.coroutines.Job.Key (i). */
public final class a_2 {
    public static final Job.Key i = Job.Key;
}
