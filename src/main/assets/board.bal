{"views": [
  {"name": "pnlChallenge", "type": "Panel", "left": 10, "top": 0, "width": 300, "height": 60},
  {"name": "pnlChallengeStart", "type": "Panel", "left": 10, "top": 0, "width": 300, "height": 200}
]}
