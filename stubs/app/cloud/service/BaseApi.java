package app.cloud.service;

/** Stands in for a library interface that the code names only as a supertype. */
public interface BaseApi {
}
