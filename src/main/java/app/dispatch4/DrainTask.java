package app.dispatch4;

// Mode 0 drains as is; any other mode first clears the pending wake-up time.
public final class DrainTask implements Runnable {
    public final int mode;
    public final QueueWorker worker;

    public DrainTask(QueueWorker worker, int i) {
      this.mode = i;
      this.worker = worker;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.worker.drain(false);
                break;
            // Only the delayed wake-up posts this mode, so the worker may schedule a new wake-up
            // after running.
            default:
                this.worker.drain(true);
                break;
        }
    }
}
