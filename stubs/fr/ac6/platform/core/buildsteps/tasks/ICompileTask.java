// Stand-in for the platform host's type of a compile step.
package fr.ac6.platform.core.buildsteps.tasks;

/**
 * A task that compiles a package.
 */
public interface ICompileTask {
}
