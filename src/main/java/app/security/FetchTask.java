package app.security;

import java.util.TimerTask;

public class FetchTask extends TimerTask {
  final ChallengeClient owner;
  final int mode;

  public FetchTask(ChallengeClient client, int mode) {
    this.owner = client;
    this.mode = mode;
  }

  @Override
  public void run() {
    new Thread(new FetchRunnable(this)).start();
  }
}
