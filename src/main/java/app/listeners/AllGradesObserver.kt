package app.listeners

/**
 * Observes the user's submissions on the grades and status screen, once the assignment list and
 * the assignment groups are at hand.
 */
typealias AllGradesObserver = AssignmentGradesObserver2
