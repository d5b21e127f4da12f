package app.security;

import java.util.TimerTask;

public class SolveTask extends TimerTask {
  final ChallengeClient owner;
  final int mode;

  public SolveTask(ChallengeClient client, int mode) {
    this.owner = client;
    this.mode = mode;
  }

  @Override
  public void run() {
    new Thread(new SolveRunnable(this)).start();
  }
}
