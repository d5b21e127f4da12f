package app.security;

public class FetchRunnable implements Runnable {
  final FetchTask task;

  public FetchRunnable(FetchTask fetchTask) {
    task = fetchTask;
  }

  @Override
  public void run() {
    ChallengeClient.fetchFrom(task.owner, task.mode);
  }
}
