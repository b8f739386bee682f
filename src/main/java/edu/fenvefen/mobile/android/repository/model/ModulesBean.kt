package edu.fenvefen.mobile.android.repository.model

/** A course module as handed to the module list; none of its members is read. */
class ModulesBean
