package app.security;

public class SolveRunnable implements Runnable {
  final SolveTask task;

  public SolveRunnable(SolveTask solveTask) {
    task = solveTask;
  }

  @Override
  public void run() {
    ChallengeClient.solveFrom(task.owner, task.mode);
  }
}
