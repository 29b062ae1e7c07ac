package strategy;

/** Epona's caller check; PrinodorProvider.call does the permission check itself. */
public final class AppStrategyChecker {
}
